package com.eltetor.app;

import android.content.Intent;

import com.eltetor.app.mvp.ui.activity.NewsDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

public class NewsDetailTest extends AppTestCase {

    private static JsonObject comment(String id, String from, String theme, String text, String time) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("modular", "1");
        c.addProperty("theme", theme);
        c.addProperty("from", from);
        c.addProperty("content", text);
        c.addProperty("type", 0);
        c.addProperty("time", time);
        return c;
    }

    @Test
    public void explore() throws Exception {
        synchronized (server) {
            JsonArray comments = new JsonArray();
            comments.add(comment("c1", "10002", "1001", "第一条评论", "2024-05-01 10:00:00"));
            comments.add(comment("c2", "10003", "1001", "第二条评论", "2024-05-02 10:00:00"));
            server.store().add("comments", comments);
        }
        signIn(0);
        NewsDetailActivity detail = open(NewsDetailActivity.class, new Intent().putExtra("newsId", "1001"));
        idle(3000);
        System.out.println("TEXTS " + texts(detail));
        System.out.println("STORE " + server.store());
        screenshot(detail, "/tmp/bx/detail.png");
    }
}
