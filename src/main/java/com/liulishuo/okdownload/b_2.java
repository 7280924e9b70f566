package com.liulishuo.okdownload;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

/**
 * A smaller set of the same callback signatures as a_2.
 */
public interface b_2 {

  void a(DownloadTask task);

  void a(DownloadTask task, com.liulishuo.okdownload.core.breakpoint.BreakpointInfo info);

  void a(DownloadTask task, EndCause cause, Exception realCause);

  void a(DownloadTask task, com.liulishuo.okdownload.core.breakpoint.BreakpointInfo info,
      ResumeFailedCause cause);
}
