package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.jos.games.player.Player;

/** Stand-in for HMS's PlayersClient. */
public interface PlayersClient {
    /**
     * Only this method is declared, while the HMS interface has more.
     */
    Task<Player> getGamePlayer();
}
