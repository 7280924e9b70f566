/*
 * Reads a text file line by line, joining lines with '\n': "a\r\nb\n" becomes "a\nb", an empty
 * file gives "", and a missing file gives null. A null file throws NullPointerException instead,
 * which is not caught.
 */
package com.selnolix.tvpay.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 读取下载的支付协议文本
 */
public class ProtocolReader {

    /**
     * Returns the file's text (UTF-8), or null when it cannot be read.
     */
    public static String readProtocol(File file) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(line);
            }
        } catch (IOException e) {
            LogUtil.log("ProtocolReader", e.toString());
            return null;
        }
        return text.toString();
    }
}
