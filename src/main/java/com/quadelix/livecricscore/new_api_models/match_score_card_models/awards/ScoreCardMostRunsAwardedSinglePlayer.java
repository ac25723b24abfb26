/*
 * Declares a scorecard award type that declares no fields or methods.
 */
package com.quadelix.livecricscore.new_api_models.match_score_card_models.awards;

public class ScoreCardMostRunsAwardedSinglePlayer {

}
