package com.solbevia.share.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.solbevia.share.AppTest;
import com.solbevia.share.SimoApplication;
import com.solbevia.share.data.exception.ApiException;
import com.solbevia.share.di.component.AppComponent;
import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.model.UserEntity;

import org.junit.Test;

/** The application built from the manifest reaches the server through its component's MainApi. */
public class RecordDtoTest extends AppTest {

    @Test
    public void loginThroughTheComponentGivesTheTokenThatFetchesTheUser() {
        AppComponent component = SimoApplication.getInstance().getAppComponent();
        MainApi api = component.getProjectRepository();
        try {
            api.getUser().toBlocking().single();
            fail("the server answered a call without a token");
        } catch (ApiException e) {
            assertEquals("登录已失效，请重新登录", e.getMessage());
        }
        component.getPreferences().saveToken(api.login("lina@solbevia.com", "lina2026").toBlocking().single());
        UserEntity user = api.getUser().toBlocking().single();
        assertEquals("李娜", user.getFullName());
        assertEquals(30, user.getScore());
    }
}
