package sdk.ad.core.image;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Transformation for the full-screen end-card frame: a centre crop.
 */
public class ImageTransform extends CenterCrop {
}
