package com.galvirex.health.network.dialog;

/**
 * If you want to monitor the cancel event of the progress dialog, you must implement this interface
 */

public interface ProgressCancelListener
{
  /**
   * Called from the dialog's cancel listener, which is set only when ProgressProp is cancelable.
   */
  void onCancelProgress();
}
