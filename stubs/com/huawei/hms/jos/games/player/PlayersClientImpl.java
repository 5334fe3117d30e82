package com.huawei.hms.jos.games.player;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.api.client.Status;

/** Stand-in for HMS's PlayersClientImpl: the player of the signed-in account, once init succeeded. */
public class PlayersClientImpl implements PlayersClient {
    @Override
    public Task<Player> getGamePlayer() {
        // Fails or succeeds from the static state of the other stubs, with no call to HMS Core.
        if (!JosAppsClient.initialized) {
            return Task.failure(new ApiException(new Status(7018)));
        }
        if (AccountAuthManager.signedIn == null) {
            return Task.failure(new ApiException(new Status(2001)));
        }
        return Task.success(new Player(AccountAuthManager.signedIn.getDisplayName()));
    }
}
