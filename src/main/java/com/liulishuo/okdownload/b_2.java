package com.liulishuo.okdownload;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

/**
 * A smaller set of the same callback signatures as a_2.
 */
public interface b_2 {

  void a(d task);

  void a(d task, com.liulishuo.okdownload.core.a.b_2 info);

  void a(d task, EndCause cause, Exception realCause);

  void a(d task, com.liulishuo.okdownload.core.a.b_2 info,
      ResumeFailedCause cause);
}
