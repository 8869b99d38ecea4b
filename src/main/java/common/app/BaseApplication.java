/*
 * Application subclass with no members of its own; it adds nothing to Application.
 */
package common.app;

import android.app.Application;

public class BaseApplication extends Application {
}
