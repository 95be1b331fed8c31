/*
 * Chooses and plays the computer's shot. selectCheckers scores every black/white pair by how many
 * other checkers lie in a band that runs from the black checker through the white one and beyond,
 * and returns the cheapest pair. makeMove turns the black-to-white vector into a jittered,
 * rescaled force. It plays a simulated drag on a background thread for turnMs steps while user
 * input is off, and then applies the force to the black body. The parent and level fields must be
 * set before makeMove runs.
 */
package com.telbelor.chupchup;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Random;

import org.jbox2d.common.Vec2;

public class AI {

	GameActivity parent;
	Level level;
	/**
	 * Number of 1 ms sleeps in the simulated drag, so the animation lasts at least 700 ms.
	 */
	static final int turnMs = 700;
	
	public void makeMove(){
		parent.setUserInteractionEnabled(false);
		
		Random random = new Random();
		
		ArrayList<Checker> checkers = new ArrayList<Checker>();
		// selectCheckers appends the white target first and the black shooter second, and the two
		// get calls below rely on that order; each list needs at least one checker.
		selectCheckers(level.getWhiteCheckers(), level.getBlackCheckers(), checkers);
		
		Checker whiteChecker = checkers.get(0);
		Checker blackChecker = checkers.get(1);
		
		random.nextInt(level.getWhiteCheckers().size());
		random.nextInt(level.getBlackCheckers().size());
		
		final Vec2 whitePosition = whiteChecker.getCheckerBody().getPosition();
		final Vec2 blackPosition = blackChecker.getCheckerBody().getPosition();
		
		
		Vec2 force = whitePosition.sub(blackPosition);
		
		// Each axis gets noise in the range [-0.35, 0.35).
		force.x += (random.nextFloat()*0.7f) - 0.35f;
		force.y += (random.nextFloat()*0.7f) - 0.35f;

		// Short vectors are scaled up to a length of about 1000. For a length of 5 the factor is
		// 1000/5 = 200 plus a random part in (-20, 20], which gives a force of roughly 900 to
		// 1100.
		if(force.length() < 1000){
			force = force.mul(20 - random.nextFloat() * 40 + 1000f / force.length());
		}
		
		final Vec2 finalForce = force;

		// Perform user choice animation
		final Vec2 baseDirectionVec = force.mul(-3.5714286e-06f);

		blackChecker.setSelected(true);

		parent.setSelectedChecker(blackChecker);
		parent.setTouchStartPoint(blackPosition);
		
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					for(int i = 0; i < turnMs; i++){
						parent.setTouchCurrentPoint(blackPosition.add(baseDirectionVec.mul(i)));
						Thread.sleep(1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				finally {
					blackChecker.setSelected(false);
					parent.setSelectedChecker(null);
					parent.setTouchCurrentPoint(null);
					// The force points from the black checker toward the white one and is applied
					// to the black checker's centre, between world steps.
					synchronized (level) {
						blackChecker.getCheckerBody().applyForce(finalForce, blackChecker.getCheckerBody().getWorldCenter());
					}
					parent.setUserInteractionEnabled(true);	
				}
			}
		}).start();
	}
	
	private void selectCheckers(ArrayList<Checker> whiteCheckers, ArrayList<Checker> blackCheckers, ArrayList<Checker> checkers){
		
		// Costs are indexed [black][white]; lower means fewer checkers in the way.
		int [][] moveCosts = new int[blackCheckers.size()][whiteCheckers.size()];
		
		Checker blackChecker;
		Checker whiteChecker;
		
		int i, j;
		float angle;
		Vec2 newWhiteCheckerPosition = new Vec2();
		Vec2 newTestCheckerPosition = new Vec2();
		
		for(i = 0; i < blackCheckers.size(); i++){
			blackChecker = blackCheckers.get(i);
			
			for(j = 0; j < whiteCheckers.size(); j++){
				whiteChecker = whiteCheckers.get(j);
				
				moveCosts[i][j] = 0;
				
				// Rotating each point about the black checker by this angle lays the
				// black-to-white line horizontal. atan keeps the angle within ±90°, so white may
				// end up to the left of black.
				angle =  (float) Math.atan((whiteChecker.getCheckerBody().getPosition().y - blackChecker.getCheckerBody().getPosition().y)/
						(whiteChecker.getCheckerBody().getPosition().x - blackChecker.getCheckerBody().getPosition().x));
				
				newWhiteCheckerPosition = whiteChecker.getCheckerBody().getPosition().clone();
				rotatePoint(blackChecker.getCheckerBody().getPosition(), angle, newWhiteCheckerPosition);
				
				// Band with a half-height of two radii around that line; the branch below
				// stretches it past white to x = 50 or x = -50, on whichever side white lies.
				RectF rect = new RectF(
						Math.min(blackChecker.getCheckerBody().getPosition().x, newWhiteCheckerPosition.x),
						newWhiteCheckerPosition.y - Checker.radius*2,
						Math.max(blackChecker.getCheckerBody().getPosition().x, newWhiteCheckerPosition.x),
						newWhiteCheckerPosition.y + Checker.radius*2
						);
				
				if(blackChecker.getCheckerBody().getPosition().x < newWhiteCheckerPosition.x){
					rect.right = 50;
				}
				else{
					rect.left = -50;
				}
				
				for(Checker testBlack : blackCheckers){
					if(testBlack != blackChecker){
						newTestCheckerPosition = testBlack.getCheckerBody().getPosition().clone();
						rotatePoint(blackChecker.getCheckerBody().getPosition(), angle, newTestCheckerPosition);
						
						if(rect.contains(newTestCheckerPosition.x, newTestCheckerPosition.y)){
							// Other black checkers in the band cost 2 and other white ones cost 1,
							// so one of each gives the pair a cost of 3.
							moveCosts[i][j] += 2;
						}
					}
				}
				for(Checker testWhite : whiteCheckers){
					if(testWhite != whiteChecker){
						newTestCheckerPosition = testWhite.getCheckerBody().getPosition().clone();
						rotatePoint(blackChecker.getCheckerBody().getPosition(), angle, newTestCheckerPosition);

						if(rect.contains(newTestCheckerPosition.x, newTestCheckerPosition.y)){
							moveCosts[i][j]++;
						}
					}
				}				
			}
		}
		
		int minCost = moveCosts[0][0];
		int minI = 0;
		int minJ = 0;
		Random rand = new Random();
		//узнаем минимум
		for(i = 0; i < blackCheckers.size(); i++){
			// One draw per black row: on a tie, a later pair wins only when rnd is 3, a
			// one-in-four chance.
			int rnd = rand.nextInt(4);
			for(j = 0; j < whiteCheckers.size(); j++){
				if(moveCosts[i][j] < minCost || (moveCosts[i][j] == minCost && rnd > 2)){
					minCost = moveCosts[i][j];
					minI = i;
					minJ = j;
				}
			}
	    }
		
		checkers.add(whiteCheckers.get(minJ));
		checkers.add(blackCheckers.get(minI));
	}
	
	public void setLevel(Level _level){
		level = _level;
	}
	
	/**
	 * Rotates resultPoint in place about point by -angle; point itself is not changed.
	 */
	private void rotatePoint(Vec2 point, float angle, Vec2 resultPoint){
		
		float s = (float) Math.sin(angle);
		float c = (float) Math.cos(angle);

		// translate point back to origin:
		resultPoint.x -= point.x;
		resultPoint.y -= point.y;

		// rotate point
		float xnew = resultPoint.x * c + resultPoint.y * s;
		float ynew = -resultPoint.x * s + resultPoint.y * c;

		// translate point back:
		resultPoint.x = xnew + point.x;
		resultPoint.y = ynew + point.y;
	}

}
