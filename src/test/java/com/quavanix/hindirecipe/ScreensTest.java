/*
 * Drives the screens through Robolectric the way a user would: the launcher lists categories, a
 * tap opens that category's recipe list, and a tap there opens the recipe. The tap helper clicks a
 * row, checks which activity the click started, and builds that activity from the very same
 * intent, so extras flow on as they do in the app. Separate tests check ad pacing across taps and
 * the pixels of RecipeAdapter's rounded image.
 */
package com.quavanix.hindirecipe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavanix.hindirecipe.adapter.RecipeAdapter;
import com.quavanix.hindirecipe.helper.HRApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static MainActivity launcher() {
        // setup() takes the activity through create, start and resume, so onCreate has already
        // filled the list.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static ListView list(Activity activity) {
        return activity.findViewById(R.id.lvList);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static View row(Activity activity, int position) {
        // A null convert view makes the adapter inflate a fresh row.
        return list(activity).getAdapter().getView(position, null, list(activity));
    }

    private static <T extends Activity> T tap(Activity activity, int position, Class<T> next) {
        // The view is null and the id equals the position; the listeners shown read only the
        // position.
        list(activity).performItemClick(null, position, position);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        // Robolectric only records the started intent, so the next screen has to be built here.
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    @Test
    public void launcherShowsTheNumberedCategoriesWithTheirImages() {
        MainActivity activity = launcher();
        String[] names = {"मिठाई", "नाश्ता", "सब्ज़ी"};
        int[] images = {R.drawable.r1, R.drawable.r2, R.drawable.r3};
        assertEquals(3, list(activity).getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            View row = row(activity, i);
            // Numbers and names each end in one space.
            assertEquals((i + 1) + " ", text(row, R.id.tvNo));
            assertEquals(names[i] + " ", text(row, R.id.tvCategory));
            ImageView image = row.findViewById(R.id.ivRecipe);
            assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void categoryTapListsItsRecipesFromOne() {
        // Row 1 is नाश्ता. Its list starts at 1 because RecipeListActivity uses a new helper,
        // while the launcher's helper has already counted to 3.
        RecipeListActivity recipes = tap(launcher(), 1, RecipeListActivity.class);
        assertEquals("नाश्ता", recipes.getTitle());
        assertEquals(2, list(recipes).getAdapter().getCount());
        assertEquals("1 ", text(row(recipes, 0), R.id.tvNo));
        assertEquals("पोहा ", text(row(recipes, 0), R.id.tvCategory));
        assertEquals("2 ", text(row(recipes, 1), R.id.tvNo));
        assertEquals("उपमा ", text(row(recipes, 1), R.id.tvCategory));
    }

    @Test
    public void recipeTapShowsItsItemsAndMethod() {
        // Category 0 is मिठाई, whose second recipe is खीर.
        RecipeActivity recipe = tap(tap(launcher(), 0, RecipeListActivity.class), 1, RecipeActivity.class);
        View screen = recipe.getWindow().getDecorView();
        assertEquals("खीर", text(screen, R.id.tvName));
        assertEquals("दूध 1 लीटर, चावल आधा कप, चीनी आधा कप, मेवे थोड़े से", text(screen, R.id.tvItems));
        assertEquals("दूध उबालें, धुले चावल डालें और धीमी आँच पर गाढ़ा होने तक पकाएँ। चीनी और मेवे मिलाएँ।",
                text(screen, R.id.tvMethod));
    }

    @Test
    public void tapsShowAnAdAtMostOnceIn30Seconds() {
        MainActivity activity = launcher();
        HRApplication app = (HRApplication) activity.getApplication();
        // The timer starts out "true", so the first tap shows the ad: counter 1, timer "false".
        tap(activity, 0, RecipeListActivity.class);
        assertEquals(1, app.getCounter());
        assertEquals("false", app.getAdTimer());

        // At the same instant the click is counted (2), but no ad is shown.
        tap(activity, 0, RecipeListActivity.class);
        assertEquals(2, app.getClickCounter());
        assertEquals(1, app.getCounter());

        // Moving the main looper on by 30 s runs the timer, so the third tap shows an ad again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        tap(activity, 0, RecipeListActivity.class);
        assertEquals(2, app.getCounter());
    }

    /**
     * Native graphics mode draws the bitmap for real, so its pixels can be read.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roundCornerImageClearsTheCornersOnly() {
        Bitmap raw = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        raw.eraseColor(0xff336699);
        Bitmap round = new RecipeAdapter(launcher()).roundCornerImage(raw, 10f);
        assertEquals(40, round.getWidth());
        assertEquals(30, round.getHeight());
        // The corner pixel is transparent, the centre keeps the source colour, and the size is
        // unchanged.
        assertEquals(0, Color.alpha(round.getPixel(0, 0)));
        assertEquals(0xff336699, round.getPixel(20, 15));
    }
}
