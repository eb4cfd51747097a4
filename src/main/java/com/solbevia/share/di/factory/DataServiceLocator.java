package com.solbevia.share.di.factory;

import com.solbevia.share.data.locator.ServiceLocator;
import com.solbevia.share.data.locator.service.ApiService;
import com.solbevia.share.data.locator.service.AuthService;
import com.solbevia.share.data.locator.service.CacheService;
import com.solbevia.share.data.locator.service.CartService;
import com.solbevia.share.data.locator.service.PreferenceService;
import com.solbevia.share.data.locator.service.QuestionService;
import com.solbevia.share.data.locator.service.SyncService;

/**
 * Thin front over the shared ServiceLocator; each getter does a fresh lookup by class, so results
 * reflect whatever the locator holds at call time.
 */
public class DataServiceLocator {

    com.solbevia.share.data.locator.service.ApiService getApiService() {
        return lookup(ApiService.class);
    }

    com.solbevia.share.data.locator.service.AuthService getAuthService() {
        return lookup(AuthService.class);
    }

    com.solbevia.share.data.locator.service.CartService getCartService() {
        return lookup(CartService.class);
    }

    com.solbevia.share.data.locator.service.SyncService getSyncService() {
        return lookup(SyncService.class);
    }

    /**
     * The method name and the looked-up type differ: this returns the QuestionService instance.
     */
    com.solbevia.share.data.locator.service.QuestionService getStorageService() {
        return lookup(QuestionService.class);
    }

    com.solbevia.share.data.locator.service.PreferenceService getPreferenceService() {
        return lookup(PreferenceService.class);
    }

    com.solbevia.share.data.locator.service.CacheService getCacheService() {
        return lookup(CacheService.class);
    }

    /**
     * Every getter funnels through here, so a missing registration shows up as whatever find
     * returns for that class.
     */
    private <T> T lookup(Class<T> type) {
        return ServiceLocator.getInstance().find(type);
    }
}
