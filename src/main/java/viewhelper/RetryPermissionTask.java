package viewhelper;

/**
 * Re-requests the same permissions with the same code, so the answer comes back to
 * onRequestPermissionsResult again.
 */
class RetryPermissionTask implements Runnable {
    final Backup_Silver_AutoSplashActivity activity;
    final String[] permissions;
    final int requestCode;

    RetryPermissionTask(Backup_Silver_AutoSplashActivity backup_Silver_AutoSplashActivity, String[] strArr, int i) {
        this.activity = backup_Silver_AutoSplashActivity;
        this.permissions = strArr;
        this.requestCode = i;
    }

    @Override
    public void run() {
        this.activity.requestPermissions(this.permissions, this.requestCode);
    }
}
