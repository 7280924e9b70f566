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

    void a(d task);

    void a(d task, int index, int code, Map<String, List<String>> headers);

    void a(d task, int index, long length);

    void a(d task, int index, Map<String, List<String>> headers);

    void a(d task, com.liulishuo.okdownload.core.a.b_2 info);

    void a(d task, com.liulishuo.okdownload.core.a.b_2 info, ResumeFailedCause cause);

    void a(d task, EndCause cause, Exception realCause);

    void a(d task, Map<String, List<String>> headers);

    void b(d task, int index, long length);

    void b(d task, int index, Map<String, List<String>> headers);

    void c(d task, int index, long length);
}
