/*
 * Cast target for the fragment component; BaseGalleryFragment calls it to inject GalleryFragment.
 */
package app.gallery;

import com.vellenor.ui.gallery.GalleryFragment;

public interface GalleryFragmentInjector {
  void injectGalleryFragment(GalleryFragment fragment);
}
