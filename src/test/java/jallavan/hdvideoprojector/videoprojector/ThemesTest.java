/*
 * Robolectric tests of the theme list and its preview. The list shows 23 images, and a tap opens
 * the preview for result, passing the position and the image's drawable id as extras. Apply in the
 * preview stores the position under "shakey" in the "imagestore" preferences, which the player
 * reads on its return.
 */
package jallavan.hdvideoprojector.videoprojector;

import static jallavan.hdvideoprojector.videoprojector.Robo.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import jallavan.hdvideoprojector.videoprojector.Activities.pro_ScreenListActivity;
import jallavan.hdvideoprojector.videoprojector.AppData.Adapter.pro_PreviewActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {

    private static int image(ImageView view) {
        // Returns the drawable's source resource id, so images are compared by resource rather
        // than by bitmap.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listShowsTheThemesAndATapPreviewsIt() {
        pro_ScreenListActivity list = open(pro_ScreenListActivity.class);
        assertEquals(View.VISIBLE, list.findViewById(R.id.textadload).getVisibility());
        RecyclerView grid = list.findViewById(R.id.rvScreen);
        assertEquals(23, grid.getAdapter().getItemCount());
        // Child 4 is the fifth item, position 4, expected to show hvp3_img_5.
        ImageView fifth = (ImageView) grid.getChildAt(4);
        assertEquals(R.drawable.hvp3_img_5, image(fifth));
        fifth.performClick();
        ShadowActivity.IntentForResult preview = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(1010, preview.requestCode);
        assertEquals(4, preview.intent.getIntExtra("posi", -1));
        // The extra named byteArray holds the int resource id, as getIntExtra reads it.
        assertEquals(R.drawable.hvp3_img_5, preview.intent.getIntExtra("byteArray", 0));
        click(list, R.id.ivBack);
        assertTrue(list.isFinishing());
    }

    @Test
    public void previewShowsTheImageAndApplyStoresItsPosition() {
        // Builds the intent the list would send, so the preview is tested on its own.
        Intent intent = new Intent(app(), pro_PreviewActivityNew.class)
                .putExtra("posi", 4).putExtra("byteArray", R.drawable.hvp3_img_5);
        pro_PreviewActivityNew preview = open(pro_PreviewActivityNew.class, intent);
        assertEquals(R.drawable.hvp3_img_5, image(preview.img));
        click(preview, R.id.txt_apply);
        assertEquals("Theme Apply", ShadowToast.getTextOfLatestToast());
        // The value stored is the position, 4, not the drawable id.
        assertEquals(4, app().getSharedPreferences("imagestore", 0).getInt("shakey", -1));
    }
}
