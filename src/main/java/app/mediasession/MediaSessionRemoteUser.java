/*
 * Client identity backed by the platform's RemoteUserInfo, which is either wrapped as given or
 * built from package, pid and uid.
 */
package app.mediasession;

import android.media.session.MediaSessionManager;

public final class MediaSessionRemoteUser extends ClientInfo {
   public final MediaSessionManager.RemoteUserInfo remoteUserInfo;

   public static String packageNameOf(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
      return remoteUserInfo.getPackageName();
   }

   public MediaSessionRemoteUser(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
      // Copies package, pid and uid into the base fields so that equals and hashCode compare them.
      super(remoteUserInfo.getPackageName(), remoteUserInfo.getPid(), remoteUserInfo.getUid());
      this.remoteUserInfo = remoteUserInfo;
   }

   public MediaSessionRemoteUser(String packageName, int pid, int uid) {
      super(packageName, pid, uid);
      this.remoteUserInfo = RemoteUserInfoFactory.create(packageName, pid, uid);
   }
}
