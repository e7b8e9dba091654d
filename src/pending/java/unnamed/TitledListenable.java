/*
 * Exposes a title string and accepts TitleListener listeners.
 */
package unnamed;

public interface TitledListenable {
    String getTitle();

    void addListener(TitleListener listener);
}
