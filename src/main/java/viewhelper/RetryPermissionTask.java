package viewhelper;

/**
 * Re-requests the same permissions with the same code, so the answer comes back to
 * onRequestPermissionsResult again.
 */
class RetryPermissionTask implements Runnable {
    final Backup_Silver_AutoSplashActivity activity;
    final String[] permissions;
    final int requestCode;

    RetryPermissionTask(Backup_Silver_AutoSplashActivity activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        this.activity.requestPermissions(this.permissions, this.requestCode);
    }
}
