package garvivio.bananaone.widget.medium.style;

/**
 * An empty tag interface that NativeAdView implements.
 */
public interface NativeAdMarker {
}
