/*
 * Root object of a full scorecard response that ties together match metadata, the per-innings
 * scorecard, the awards list, an int status and a poweredBy string. The empty constructor sets
 * nothing, so every reference stays null and status stays 0 until its setter runs. Callers reading
 * nested data must check each level for null.
 */
package com.quadelix.livecricscore.new_api_models.match_score_card_models;

import com.quadelix.livecricscore.new_api_models.match_score_card_models.awards.ScoreCardCompleteAwardsList;
import com.quadelix.livecricscore.new_api_models.match_score_card_models.innings.ScoreCardForAllInnings;

public class ScoreCardComplete {

    ScoreCardMeta meta;

    ScoreCardForAllInnings fullScorecard;

    ScoreCardCompleteAwardsList fullScorecardAwards ;

    /**
     * Only stored and returned; this class gives no meaning to any status value.
     */
    int status;

    String poweredBy;


    public ScoreCardComplete() {

    }

    public ScoreCardMeta getMeta() {
        return meta;
    }

    public void setMeta(ScoreCardMeta meta) {
        this.meta = meta;
    }

    public ScoreCardForAllInnings getFullScorecard() {
        return fullScorecard;
    }

    public void setFullScorecard(ScoreCardForAllInnings fullScorecard) {
        this.fullScorecard = fullScorecard;
    }

    public ScoreCardCompleteAwardsList getFullScorecardAwards() {
        return fullScorecardAwards;
    }

    public void setFullScorecardAwards(ScoreCardCompleteAwardsList fullScorecardAwards) {
        this.fullScorecardAwards = fullScorecardAwards;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPoweredBy() {
        return poweredBy;
    }

    public void setPoweredBy(String poweredBy) {
        this.poweredBy = poweredBy;
    }
}
