/*
 * Holds the player view's resource id for use with the activity's view cache.
 */
package software.talvorix.maharbawdi;

import software.talvorix.mmtv.maharbawdi.R;

public final class ViewIds {
    public static final int playerView = R.id.playerView;
}
