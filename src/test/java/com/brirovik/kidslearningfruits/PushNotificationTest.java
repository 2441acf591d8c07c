/*
 * Feeds push messages to the messaging service and checks the notification it posts. The title
 * comes from the message body, and the big picture is downloaded from the message's image address.
 * Tapping the notification opens the menu, which then opens the message's link with a view intent.
 * A local HTTP server serves a real drawable as the image, so the download path actually runs.
 */
package com.brirovik.kidslearningfruits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private static final String LINK = "https://example.org/fruits";

    private HttpServer server;
    private String imageUrl;

    @Before
    public void servePicture() throws Exception {
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/apple.png"));
        // Port 0 lets the system pick a free port on the loopback address, and the port actually
        // bound is read back into imageUrl.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/apple.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(png);
            }
        });
        server.start();
        imageUrl = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/apple.png";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static Intent message(String body, String image, String link) {
        // Builds the intent the Firebase messaging service receives. An argument passed as null
        // leaves its extra out, so messages can lack a body, an image or a link.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT");
        push.putExtra("from", "fruits-topic");
        if (body != null) {
            push.putExtra("notification.body", body);
        }
        if (image != null) {
            push.putExtra("image", image);
        }
        if (link != null) {
            push.putExtra("Link", link);
        }
        return push;
    }

    private static Notification push(String body, String image, String link) {
        // Each call builds and starts a new service. The notification is then read back under id
        // 0, so every post is expected to use that id.
        Robolectric.buildService(MyFirebaseMessagingService.class, message(body, image, link)).create().startCommand(0, 1);
        return posted();
    }

    private static Notification posted() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(0);
    }

    private static Intent tapOpens(Notification notification) {
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // Launches the menu with the tap's saved intent and returns the activity the menu starts
        // next, or null if it starts none.
        return shadowOf(Robolectric.buildActivity(Levels_Activity.class, tap).setup().get()).getNextStartedActivity();
    }

    @Test
    public void pushPostsNotificationWithPictureAndItsTapOpensTheLink() {
        Notification notification = push("New fruits to learn!", imageUrl, LINK);
        assertEquals("New fruits to learn!", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Bitmap picture = notification.extras.getParcelable(Notification.EXTRA_PICTURE);
        // A decoded bitmap of this width shows that the served image was downloaded and attached.
        assertEquals(32, picture.getWidth());

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Levels_Activity.class.getName(), tap.getComponent().getClassName());
        Intent browser = tapOpens(notification);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(LINK, browser.getDataString());
    }

    @Test
    public void pushWithoutPictureStillPostsItsNotification() {
        Notification notification = push("Plain message", null, LINK);
        assertEquals("Plain message", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));
        assertNotNull(notification.contentIntent);
    }

    @Test
    public void dataOnlyPushShowsItsOwnPictureAndNoEarlierTitle() {
        ServiceController<MyFirebaseMessagingService> service = Robolectric
                .buildService(MyFirebaseMessagingService.class, message("Kiwi", null, LINK)).create().startCommand(0, 1);
        // The same service instance gets a second message with only an image, so a title kept from
        // the first message would show up here.
        service.withIntent(message(null, imageUrl, LINK)).startCommand(0, 2);
        Notification notification = posted();
        assertNull(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
        assertNotNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));
    }

    @Test
    public void eachNotificationCarriesItsOwnMessagesLink() {
        // The first push's link must not carry over. The second notification opens its own link,
        // and the third, with no link, leads the menu to start nothing.
        push("Kiwi", null, "https://example.org/kiwi");
        assertEquals("https://example.org/none", tapOpens(push("None", null, "https://example.org/none")).getDataString());
        assertNull(tapOpens(push("No link", null, null)));
    }

    @Test
    public void menuWithoutLinkStartsNothing() {
        Activity menu = Robolectric.buildActivity(Levels_Activity.class).setup().get();
        // A menu opened with no link in its intent starts no other activity.
        assertNull(shadowOf(menu).getNextStartedActivity());
    }
}
