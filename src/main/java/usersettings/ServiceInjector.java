/*
 * Declares injection of a MyProfileFragment through injectService.
 */
package usersettings;

public interface ServiceInjector {
  void injectService(MyProfileFragment fragment);
}
