package at.is24.mobile.android.util;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import at.is24.mobile.common.ApplicationVersion;

/**
 * The app's version as the manifest declares it, read from the package info of the running
 * application (the factories build this without arguments, so the application is looked up).
 */
public final class ApplicationVersionProvider implements ApplicationVersion
{
  private PackageInfo packageInfo()
  {
    try
    {
      Application app = (Application) Class.forName( "android.app.ActivityThread" ).getMethod( "currentApplication" ).invoke( null );
      return app.getPackageManager().getPackageInfo( app.getPackageName(), 0 );
    }
    catch( ReflectiveOperationException | PackageManager.NameNotFoundException e )
    {
      throw new IllegalStateException( "no package info", e );
    }
  }

  public String versionName()
  {
    return packageInfo().versionName;
  }

  @SuppressWarnings( "deprecation" )
  public int versionCode()
  {
    return packageInfo().versionCode;
  }

  @Override
  public boolean isDevMode()
  {
    return (packageInfo().applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
  }

  @Override
  public String fullName()
  {
    return versionName() + " (" + versionCode() + ")";
  }

  @Override
  public String name()
  {
    return versionName();
  }
}
