/*
 * Events a banner view receives. BannerEventEmpty is one shared instance that carries no data.
 */
package ru.sytetor.android.presentation.banner;

public interface BannerEvent {

    public static final class BannerEventEmpty implements BannerEvent {
        public final static BannerEventEmpty instance = new BannerEventEmpty();

        private BannerEventEmpty() {
        }
    }
}
