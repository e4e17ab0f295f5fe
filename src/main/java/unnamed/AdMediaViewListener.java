package unnamed;

import com.facebook.ads.MediaViewListener;

/**
 * The listener that the start and home screens hand to their native ad's MediaView. They react to
 * none of the media's events.
 */
public class AdMediaViewListener implements MediaViewListener {
}
