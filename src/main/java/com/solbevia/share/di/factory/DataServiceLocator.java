/*
 * Offers typed accessors for seven network services. Each accessor resolves its type through the
 * ServiceLocator instance returned by getInstance(). Every call repeats the lookup, and nothing is
 * stored in this class.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.data.net.ServiceLocator;
import com.solbevia.share.data.net.service.ApiService;
import com.solbevia.share.data.net.service.AuthService;
import com.solbevia.share.data.net.service.CacheService;
import com.solbevia.share.data.net.service.CartService;
import com.solbevia.share.data.net.service.PreferenceService;
import com.solbevia.share.data.net.service.QuestionService;
import com.solbevia.share.data.net.service.SyncService;

public class DataServiceLocator {

    ApiService getApiService() {
        return lookup(ApiService.class);
    }

    AuthService getAuthService() {
        return lookup(AuthService.class);
    }

    CartService getCartService() {
        return lookup(CartService.class);
    }

    SyncService getSyncService() {
        return lookup(SyncService.class);
    }

    /**
     * Resolves QuestionService; SyncServiceProviderFactory reaches that service through this
     * accessor.
     */
    QuestionService getStorageService() {
        return lookup(QuestionService.class);
    }

    PreferenceService getPreferenceService() {
        return lookup(PreferenceService.class);
    }

    CacheService getCacheService() {
        return lookup(CacheService.class);
    }

    /**
     * The Class token both selects the service and fixes the return type T, so getApiService
     * receives an ApiService without a cast.
     */
    private <T> T lookup(Class<T> type) {
        return ServiceLocator.getInstance().find(type);
    }
}
