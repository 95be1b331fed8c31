/*
 * Drives each player's statistic panel on the game screen: a row of bar images, one per checker,
 * and a rank image. setGameActivity must come first, since every view lookup and new ImageView
 * goes through that activity. initPanel then builds both rows and resets ranks to rank1, after
 * which the two setters redraw bars and ranks. Any player other than whitePlayer is treated as
 * red.
 */
package com.telbelor.chupchup;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telbelor.chupchup.utils.Constant;
import com.telbelor.chupchup.utils.Type;

public class StatisticPanelManager {

	private GameActivity gameActivity;
	private ImageView[] whiteBars;
	private ImageView[] redBars;
	private ImageView whiteRankView;
	private ImageView redRankView;

	public void initPanel(){

		whiteBars = new ImageView[Constant.PLAYER_CHECKERS_MAX_COUNT];
		initBarsForPlayer(Type.Player.whitePlayer);
		redBars = new ImageView[Constant.PLAYER_CHECKERS_MAX_COUNT];
		initBarsForPlayer(Type.Player.redPlayer);

		whiteRankView = (ImageView) gameActivity.findViewById(R.id.whitePlayerRank);
		whiteRankView.setImageResource(R.drawable.rank1);
		redRankView = (ImageView) gameActivity.findViewById(R.id.redPlayerRank);
		redRankView.setImageResource(R.drawable.rank1);
		
	}

	/**
	 * Fills the first fillBarsCount bars and empties the rest, so a count of 3 gives three
	 * bar_fill images followed by bar_empty. Counts below 0 or above the maximum leave the bars
	 * unchanged.
	 */
	public void setFillBarsCountForPlayer(Type.Player player, int fillBarsCount){

		if (fillBarsCount >= 0 && fillBarsCount <= Constant.PLAYER_CHECKERS_MAX_COUNT){

			ImageView[] playerBars;
			if (player == Type.Player.whitePlayer){
				playerBars = whiteBars;
			} else {
				playerBars = redBars;
			}

			for (int i = 0; i < fillBarsCount; i++){
				playerBars[i].setImageResource(R.drawable.bar_fill);
			}
			for (int i = fillBarsCount; i < Constant.PLAYER_CHECKERS_MAX_COUNT; i++){
				playerBars[i].setImageResource(R.drawable.bar_empty);
			}

		}

	}

	public void setRankForPlayer(Type.Player player, int rank){

		ImageView view;
		if (player == Type.Player.whitePlayer){
			view = whiteRankView;
		} else {
			view = redRankView;
		}

		// Resolves the drawable by name, so rank 4 maps to rank4. getIdentifier returns 0 when no
		// drawable has that name.
		int rankId = gameActivity.getResources().getIdentifier("rank" + rank, "drawable", "com.telbelor.chupchup");
		
		view.setImageResource(rankId);

	}

	/**
	 * For each checker slot, appends a new filled ImageView with a 2-pixel right margin to the
	 * player's container. Each view is kept in that player's array for later updates.
	 */
	private void initBarsForPlayer(Type.Player player){

		ImageView[] playerBars;
		if (player == Type.Player.whitePlayer){
			playerBars = whiteBars;
		} else {
			playerBars = redBars;
		}

		int playerBarContainerId;
		if (player == Type.Player.whitePlayer){
			playerBarContainerId = R.id.whitePlayerBarContainer;
		} else {
			playerBarContainerId = R.id.redPlayerBarContainer;
		}

		LinearLayout playerBarContainer = (LinearLayout) gameActivity.findViewById(
				playerBarContainerId);

		for (int i = 0; i < Constant.PLAYER_CHECKERS_MAX_COUNT; i++){

			ImageView bar = new ImageView(gameActivity);
			LinearLayout.LayoutParams barParams = 
					new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT, 
							LinearLayout.LayoutParams.WRAP_CONTENT
							);
			barParams.setMargins(0, 0, 2, 0);
			bar.setLayoutParams(barParams);

			bar.setImageResource(R.drawable.bar_fill);

			playerBarContainer.addView(bar);
			playerBars[i] = bar;

		}

	}

	public void setGameActivity(GameActivity gameActivity) {
		this.gameActivity = gameActivity;
	}


}
