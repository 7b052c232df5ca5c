package app.media.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.media.model.MediaMetaData;
import app.media.model.MediaMetaDataDraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import host.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The queue and the favourites, stored through the repository on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner.class)
public class MediaMetaRepositoryTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own repository.
     */
    private final MediaMetaRepository repository = new MediaMetaRepository(RuntimeEnvironment.getApplication());

    private static MediaMetaData song(String itemId) {
        MediaMetaData song = new MediaMetaData();
        song.setItemId(itemId);
        song.setTitle("Song " + itemId);
        song.setPath("/music/" + itemId + ".mp3");
        return song;
    }

    /**
     * Waits for the save callback before loading, so the load reads the finished write. The flag
     * is an array because the lambda needs an effectively final variable.
     */
    private List<MediaMetaData> saveAndLoad(List<MediaMetaData> queue) throws Exception {
        final AtomicReference<List<MediaMetaData>> loaded = new AtomicReference<>();
        final boolean[] saved = {false};
        repository.saveAllMedia(queue, () -> saved[0] = true);
        Host.await(() -> saved[0]);
        repository.loadMediaList(loaded::set);
        Host.await(() -> loaded.get() != null);
        return loaded.get();
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    @Test
    public void queueIsSavedInOrderAndReplacedBySaveAgain() throws Exception {
        List<MediaMetaData> first = saveAndLoad(new ArrayList<>(Arrays.asList(song("c"), song("a"), song("b"))));
        assertEquals(3, first.size());
        assertEquals("c", first.get(0).getItemId());
        assertEquals("b", first.get(2).getItemId());
        // Row ids start at 1 in queue order: "b", third in the list, has id 3.
        assertEquals(3, first.get(2).getId());

        // A second save replaces the whole queue. findById(2) returns "y", so the ids start again
        // at 1 after the replace.
        List<MediaMetaData> second = saveAndLoad(new ArrayList<>(Arrays.asList(song("x"), song("y"))));
        assertEquals(2, second.size());
        assertEquals("x", second.get(0).getItemId());

        final AtomicReference<MediaMetaData> byRow = new AtomicReference<>();
        repository.findById(2, byRow::set);
        Host.await(() -> byRow.get() != null);
        assertEquals("y", byRow.get().getItemId());
    }

    @Test
    public void favouriteIsAddedFoundListedAndRemoved() throws Exception {
        final AtomicReference<List<MediaMetaDataDraft>> live = new AtomicReference<>();
        repository.getFavourites().observeForever(live::set);
        final boolean[] done = {false};
        repository.saveFavourite(song("fav1"), () -> done[0] = true);
        // The save callback and the LiveData update arrive separately, so the wait needs both.
        Host.await(() -> done[0] && live.get() != null && live.get().size() == 1);
        assertEquals("fav1", live.get().get(0).getItemId());

        final AtomicReference<MediaMetaData> found = new AtomicReference<>();
        final boolean[] looked = {false};
        repository.loadFavourite("fav1", item -> { found.set(item); looked[0] = true; });
        Host.await(() -> looked[0]);
        assertNotNull(found.get());
        assertEquals("Song fav1", found.get().getTitle());

        final boolean[] removed = {false};
        repository.deleteFavourite("fav1", value -> removed[0] = value);
        Host.await(() -> removed[0] && live.get().isEmpty());
        // found still holds the earlier item. Resetting only the flag lets assertNull prove the
        // second lookup delivered null.
        looked[0] = false;
        repository.loadFavourite("fav1", item -> { found.set(item); looked[0] = true; });
        Host.await(() -> looked[0]);
        assertNull(found.get());
    }
}
