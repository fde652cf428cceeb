package com.altenix.xtshop.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.altenix.xtshop.ShopServerRule;
import com.altenix.xtshop.ShopServerRule.Answer;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

/** The stand-in answers over HTTPS only: a call on plain HTTP fails. */
@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest {

    @Rule
    public ShopServerRule server = new ShopServerRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void textFieldCallReachesItsHostWithItsFields() throws Exception {
        Answer answer = new Answer();
        new Users().login("13800000000", "secret", answer, 7);

        JsonObject json = answer.json();
        assertEquals(7, (int) answer.what);
        assertTrue(answer.onMainThread);
        assertEquals("api.shop.example", json.get("host").getAsString());
        assertEquals("Users/login", json.get("msg").getAsString());
        assertEquals("{\"mobile\":\"13800000000\",\"password\":\"secret\"}", json.get("params").toString());
    }

    @Test
    public void filesAndFileListsAreSentWithTheirBytes() throws Exception {
        Answer answer = new Answer();
        new Enter().upload_message("5", file("license.jpg", 3), null,
                Arrays.asList(file("door1.jpg", 5), file("door2.jpg", 7)), "门店 ok",
                Collections.singletonList(file("company.jpg", 11)), answer, 3);

        JsonObject json = answer.json();
        assertEquals(3, (int) answer.what);
        assertEquals("shop.example", json.get("host").getAsString());
        assertEquals("Enter/upload_message", json.get("msg").getAsString());
        assertEquals("{\"uid\":\"5\",\"text\":\"门店 ok\"}", json.get("params").toString());
        assertEquals("{\"license\":{\"name\":\"license.jpg\",\"size\":3},"
                + "\"door_pic[0]\":{\"name\":\"door1.jpg\",\"size\":5},"
                + "\"door_pic[1]\":{\"name\":\"door2.jpg\",\"size\":7},"
                + "\"company_pic[0]\":{\"name\":\"company.jpg\",\"size\":11}}", json.get("files").toString());
    }

    @Test
    public void callWithNoFieldsIsAnswered() throws Exception {
        Answer answer = new Answer();
        new Index().index(answer, 1);

        JsonObject json = answer.json();
        assertEquals("Index/index", json.get("msg").getAsString());
        assertEquals(0, json.getAsJsonObject("params").size());
    }

    @Test
    public void unreachableServerGoesToOnFailedWithItsWhat() throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            server.proxyTo(closed.getLocalPort());
        }
        Answer answer = new Answer();
        new Users().sendMsg("13800000000", answer, 9);

        answer.await();
        assertEquals(9, (int) answer.what);
        assertNotNull(answer.failure);
        assertTrue(answer.onMainThread);
    }

    private File file(String name, int size) throws IOException {
        File file = folder.newFile(name);
        Files.write(file.toPath(), new byte[size]);
        return file;
    }
}
