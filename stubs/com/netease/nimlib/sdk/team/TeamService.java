/* Stand-in for NetEase IM's team (group) service. */
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;

public interface TeamService {
    void muteTeam(String teamId, TeamMessageNotifyTypeEnum type);
}
