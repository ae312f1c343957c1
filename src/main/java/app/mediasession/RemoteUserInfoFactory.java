package app.mediasession;

import android.media.session.MediaSessionManager;

/**
 * Builds the platform's remote user info (API 28) from raw ids.
 */
public final class RemoteUserInfoFactory {
   public static MediaSessionManager.RemoteUserInfo create(String packageName, int pid, int uid) {
      return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
   }
}
