package com.rentetia.qingliu.ui.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.BitmapFactory;

import com.rentetia.qingliu.core.oss.OssClientFactory;
import com.rentetia.qingliu.core.oss.OssUploader;
import com.rentetia.qingliu.support.DeviceImages;
import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.support.TestServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * S6: picked pictures go to the picture store as the avatar and question screens send them: with
 * the server's upload token, large ones scaled down, each under the bucket and a default/ key.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadPicturesTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void uploadsPicturesScalingLargeOnesDown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The upload needs a signed-in user, per the class comment about the server's upload
        // token, so sign in before building the uploader.
        TestServer.signIn("13800000501");
        File small = DeviceImages.write(new File(app.getCacheDir(), "small.png"), 300, 200);
        BufferedImage photo = new BufferedImage(2400, 1800, BufferedImage.TYPE_INT_RGB);
        // A fixed seed makes the 2400x1800 photo, and so the JPEG written from it, the same on
        // every run.
        Random random = new Random(1);
        for (int x = 0; x < photo.getWidth(); x++) {
            for (int y = 0; y < photo.getHeight(); y++) {
                photo.setRGB(x, y, random.nextInt());
            }
        }
        File large = new File(app.getCacheDir(), "large.jpg");
        ImageIO.write(photo, "jpg", large);
        // A one-element array lets the anonymous callback store its outcome, because a captured
        // local must be effectively final; null means neither callback has fired yet.
        String[] result = new String[1];

        // The large path comes first and the small one second, and the assertions below expect the
        // keys back in that same order.
        new OssUploader(OssClientFactory.getInstance().createOssClient(), new String[]{large.getPath(), small.getPath()})
                .upload(new OssUploader.UploadCallback() {
                    @Override
                    public void onSuccess(String keys) {
                        result[0] = keys;
                    }

                    @Override
                    public void onError(String description) {
                        result[0] = "error " + description;
                    }
                }, false);
        // Either callback ends the wait, because an error is also written into result[0].
        Screens.await("the upload", () -> result[0] != null);

        // String.split takes a regex, so the pipe is escaped to split on a literal "|".
        String[] keys = result[0].split("\\|");
        // Passing result[0] as the message shows the "error ..." text if the upload failed
        // instead.
        assertTrue(result[0], keys[0].matches("default/\\d+\\.jpg") && keys[1].matches("default/\\d+\\.png"));
        File store = new File(app.getFilesDir(), "oss/qingliu");
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without loading the pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new File(store, keys[0]).getPath(), size);
        // The 2400x1800 photo comes back as 1280x960: 2400 × 1280/2400 = 1280 and 1800 × 1280/2400
        // = 960, so the 4:3 ratio is kept.
        assertEquals(1280, size.outWidth);
        assertEquals(960, size.outHeight);
        // The 300x200 picture is stored byte for byte, without any re-encoding.
        assertArrayEquals(Files.readAllBytes(small.toPath()), Files.readAllBytes(new File(store, keys[1]).toPath()));
    }
}
