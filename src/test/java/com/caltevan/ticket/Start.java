/*
 * Launcher run as a Robolectric test. It builds OrderDetail for the chosen order, waits for the
 * screen, prints every shown text and writes a PNG of the window. ServerTest brings the server up
 * and signs the user in before start runs.
 */
package com.caltevan.ticket;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.caltevan.qdn.ticket.R;
import com.caltevan.ticket.ui.ticket.OrderDetail;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (not a test): with the stand-in server up and the stand-in user signed in, opens
 * OrderDetail for -Dorder=NUMBER as the order list does, prints what the screen shows and draws it
 * to target/order-NUMBER.png. Run: mvn -q test -Dtest=Start -Dorder=T1002
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start extends ServerTest {

    @Test
    public void start() throws Exception {
        // Without -Dorder, order T1001 is shown.
        String order = System.getProperty("order", "T1001");
        OrderDetail screen = Robolectric.buildActivity(OrderDetail.class, OrderDetailTest.orderIntent("OrderList", order))
                .setup().get();
        long end = System.currentTimeMillis() + 3000;
        // The 3 s deadline makes the condition true on its own, so waitFor's 10 s limit is never
        // reached. The screen is printed and drawn even if the scroll view never shows.
        waitFor(() -> screen.findViewById(R.id.scrollView_order_detail).isShown() || System.currentTimeMillis() > end);
        View decor = screen.getWindow().getDecorView();
        System.out.println("== order " + order + " ==");
        print(decor);
        // The qualifiers fix the screen at 360 × 640 dp at xhdpi (2×), so the bitmap is at most
        // 720 × 1280 px. Native graphics mode makes draw paint real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/order-" + order + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== drawn to target/order-" + order + ".png ==");
    }

    private static void print(View view) {
        // A hidden view is skipped together with its whole subtree. The other views are printed
        // depth first, in child order.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
