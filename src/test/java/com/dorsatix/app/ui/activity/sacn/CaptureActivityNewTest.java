/*
 * Robolectric tests of the QR scanner screen. A PNG is drawn into a temporary folder, its path is
 * handed to the camera through a system property, and the app is launched with the scanner opened
 * from the home screen. A code holding a self-run detail link opens that good's detail and closes
 * the scanner; no picture, or a blank one, starts nothing and leaves the scanner open.
 */
package com.dorsatix.app.ui.activity.sacn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.ui.activity.details.SelfDetailActivity;
import com.dorsatix.camera.CameraStandIn;
import com.dorsatix.library.util.SharedPreferencesUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityNewTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Before
    public void setUp() {
        StartChain.reset();
    }

    @After
    public void tearDown() {
        // Cleared so that the next test starts with no picture set.
        System.clearProperty(CameraStandIn.PICTURE);
        StartChain.finishAll();
    }

    /** Points the camera stand-in at a picture: a QR code of the text, or a blank page. */
    private void picture(String qrText) throws Exception {
        // 300×300 RGB. Every pixel is written below, black where the matrix is set and white
        // elsewhere, so a null text gives an all-white page.
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // The matrix is made at the image's own size, so x and y index both the same way.
        BitMatrix m = qrText == null ? null : new QRCodeWriter().encode(qrText, BarcodeFormat.QR_CODE, 300, 300);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                image.setRGB(x, y, m != null && m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = dir.newFile("frame.png");
        ImageIO.write(image, "png", file);
        // The property must be set before the scanner opens, since the tests call this first.
        System.setProperty(CameraStandIn.PICTURE, file.getPath());
    }

    /** From the launcher to the home tab's 扫一扫, with the camera allowed. */
    private Activity openScanner() {
        // guide_show_tag is saved before the launch, which is then followed for up to 5 s and must
        // end on MainActivity.
        SharedPreferencesUtil.getInstance().saveData(RuntimeEnvironment.getApplication(), "guide_show_tag", "1");
        Activity main = StartChain.follow(StartChain.launch(), 5000);
        assertEquals(MainActivity.class, main.getClass());
        // Camera permission is granted before iv_sao is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        StartChain.click(main.findViewById(R.id.iv_sao));
        Intent scan = StartChain.nextStarted(0);
        assertEquals(CaptureActivityNew.class.getName(), scan.getComponent().getClassName());
        return StartChain.start(scan);
    }

    @Test
    public void scannedDetailCodeOpensSelfRunDetail() throws Exception {
        picture("http://h5.mall.example/detail/SKU00501?share_invatation_code=100001");
        Activity scanner = openScanner();
        // Read at once after the scanner starts. The link's path segment SKU00501 becomes the
        // skuId extra, and the scanner is closing.
        Intent next = StartChain.nextStarted(0);
        assertEquals(SelfDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SKU00501", next.getStringExtra("skuId"));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void pictureWithoutCodeOrNoPictureLeavesScannerOpen() throws Exception {
        // No picture property is set for this first scanner.
        Activity noPicture = openScanner();
        assertNull(StartChain.nextStarted(1500));
        assertFalse(noPicture.isFinishing());
        // Finished by hand before the second scanner is started directly by intent.
        noPicture.finish();

        picture(null);
        Activity blank = StartChain.start(new Intent(RuntimeEnvironment.getApplication(), CaptureActivityNew.class));
        assertNull(StartChain.nextStarted(2500));
        assertFalse(blank.isFinishing());
    }
}
