package com.lordalia.xiaoy.moduler.model;

/**
 * One entry of the download list (DownloadActivity, DownloadAdapter).
 */
public class DownloadItem {
}
