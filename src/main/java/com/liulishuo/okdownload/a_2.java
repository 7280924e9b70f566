package com.liulishuo.okdownload;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import java.util.List;
import java.util.Map;

/**
 * Every callback takes the task first. Many share one name and differ only by parameters, so an
 * implementation must match each full signature.
 */
public interface a_2 {

    void a(DownloadTask task);

    void a(DownloadTask task, int index, int code, Map<String, List<String>> headers);

    void a(DownloadTask task, int index, long length);

    void a(DownloadTask task, int index, Map<String, List<String>> headers);

    void a(DownloadTask task, com.liulishuo.okdownload.core.breakpoint.BreakpointInfo info);

    void a(DownloadTask task, com.liulishuo.okdownload.core.breakpoint.BreakpointInfo info, ResumeFailedCause cause);

    void a(DownloadTask task, EndCause cause, Exception realCause);

    void a(DownloadTask task, Map<String, List<String>> headers);

    void b(DownloadTask task, int index, long length);

    void b(DownloadTask task, int index, Map<String, List<String>> headers);

    void c(DownloadTask task, int index, long length);
}
