/*
 * Identifies a media client by package name, process id and user id, using an equality test that
 * tolerates an unknown pid.
 */
package app.mediasession;

import android.text.TextUtils;

import pool.ObjectsCompat;

public class ClientInfo implements ClientIdentity {
   public String packageName;
   public int uid;
   public int pid;

   public ClientInfo(String packageName, int pid, int uid) {
      this.packageName = packageName;
      this.pid = pid;
      this.uid = uid;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }

      if (!(obj instanceof ClientInfo)) {
         return false;
      }

      ClientInfo other = (ClientInfo) obj;

      if (pid < 0 || other.pid < 0) {
         // Without a valid pid on both sides, only package and uid are compared.
         return TextUtils.equals(packageName, other.packageName)
               && uid == other.uid;
      }

      return TextUtils.equals(packageName, other.packageName) && pid == other.pid
            && uid == other.uid;
   }

   @Override
   public int hashCode() {
      // Hashes only the package and uid, so clients that are equal under the pid-less rule still
      // share a hash. For example, pid -1 and pid 42 with the same package and uid compare equal.
      return ObjectsCompat.hash(packageName, uid);
   }
}
