/*
 * Runs a zero-gravity JBox2D board for two sets of checkers: it steps the physics, removes
 * checkers that leave the board, and keeps score. handMaking builds the border sensors and lays
 * out both rows. step is then called each frame, advancing the world and pruning dead checkers,
 * and the totals go to the GameActivity set through setManager. startTurn zeroes the per-turn loss
 * counters that destroyBodies raises, and isMovingCheckers reports when motion has settled. Custom
 * serialization saves only checkers and scores and rebuilds the world and borders on load.
 */
package com.telbelor.chupchup;

import android.graphics.Canvas;

import com.telbelor.chupchup.utils.Constant;
import com.telbelor.chupchup.utils.Type;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.callbacks.ContactListener;
import org.jbox2d.collision.Manifold;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.World;
import org.jbox2d.dynamics.contacts.Contact;

public class Level implements Serializable {

	private static final String TAG = "Level";
	/**
	 * One world holds every checker body and the four border edges; it is rebuilt on load rather
	 * than serialized.
	 */
	private World world;
	private ArrayList<Checker> whiteCheckers;
	private ArrayList<Checker> blackCheckers;
	/**
	 * These count checkers of each colour lost since the last startTurn. They are not serialized,
	 * so they read 0 after loading.
	 */
	private int blackLeftThisTurnCount, whiteLeftThisTurnCount;
	GameActivity manager;
	Integer whiteScore, blackScore;

	public Level() {
		if (world == null) {
			Vec2 gravity = new Vec2(0.0f, 0.0f);
			boolean doSleep = true;
			world = new World(gravity, doSleep);

			whiteCheckers = new ArrayList<Checker>();
			blackCheckers = new ArrayList<Checker>();
			whiteScore = 0;
			blackScore = 0;
		}
	}

	/**
	 * Encloses the board with four sensor edges running from (-0.5,-0.5) to (8.5,8.5). Sensors
	 * report contact but do not block, so a checker touching an edge is destroyed by the listener
	 * instead of bouncing. The one shape object can be reused because fixture creation copies it.
	 */
	private void addBorders() {
		PolygonShape shape = new PolygonShape();
		FixtureDef fd = new FixtureDef();
		fd.shape = shape;
		fd.isSensor = true;
		BodyDef bd = new BodyDef();

		bd.type = BodyType.STATIC;

		shape.setAsEdge(new Vec2(-0.5f, -0.5f), new Vec2(8.5f, -0.5f));
		Body groundBody = world.createBody(bd);
		groundBody.createFixture(fd);
		groundBody.setUserData("border");

		shape.setAsEdge(new Vec2(8.5f, -0.5f), new Vec2(8.5f, 8.5f));
		groundBody = world.createBody(bd);
		groundBody.createFixture(fd);
		groundBody.setUserData("border");

		shape.setAsEdge(new Vec2(8.5f, 8.5f), new Vec2(-0.5f, 8.5f));
		groundBody = world.createBody(bd);
		groundBody.createFixture(fd);
		groundBody.setUserData("border");

		shape.setAsEdge(new Vec2(-0.5f, 8.5f), new Vec2(-0.5f, -0.5f));
		groundBody = world.createBody(bd);
		groundBody.createFixture(fd);
		groundBody.setUserData("border");

		ContactListener cl = new ContactListener() {

			@Override
			public void beginContact(Contact contact) {

				Object body1Data = contact.getFixtureA().getBody().getUserData();
				Object body2Data = contact.getFixtureB().getBody().getUserData();
				// Bodies carry either the string "border" or their Checker as user data. Any
				// non-border body is cast to Checker, so every other body in this world must hold
				// its Checker.
				if (body1Data == "border" && body2Data != "border") {
					((Checker) body2Data).destroy();

				}

				if (body2Data == "border" && body1Data != "border"){
					((Checker) body1Data).destroy();
				}

				// On a checker-on-checker hit, the volume is the faster body's speed divided by
				// 40, so a checker moving at 20 plays at 0.5.
				if (body1Data != "border" && body2Data != "border"){
					ChupchupApplication.playHitSound(Math.max(contact.getFixtureA().getBody().getLinearVelocity().length(),contact.getFixtureB().getBody().getLinearVelocity().length())/40);
				}

			}

			@Override
			public void endContact(Contact contact) {

			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {

			}

			@Override
			public void preSolve(Contact contact, Manifold manifold) {

			}

		};
		world.setContactListener(cl);
	}

	/**
	 * Call this once on a fresh Level before stepping. Checker i of each side sits at x = 0.5 + i.
	 * A white rank of 1 puts white on y = 7.5 and rank 2 on 6.5, while black rank 1 gives y = 0.5.
	 * Black ids are white ids plus 10.
	 */
	public void handMaking(int whiteRank, int blackRank, float scale) {


		addBorders();
		for (int i = 0; i < Constant.PLAYER_CHECKERS_MAX_COUNT; i++) {

			whiteCheckers.add(new Checker(world, scale, 0.5f + i, 7.5f - (whiteRank - 1), Type.Player.whitePlayer, i));
			blackCheckers.add(new Checker(world, scale, 0.5f + i, 0.5f + (blackRank - 1), Type.Player.redPlayer, i + 10));

		}

	}

	public void step() {
		// Uses a fixed 1/60 s step with 8 velocity and 3 position iterations. Dead bodies are
		// removed only after it returns, because the world is locked while contacts are reported.
		world.step(1f / 60, 8, 3);
		destroyBodies();
	}

	/**
	 * Each lost checker scores a point for the other side and raises its own colour's per-turn
	 * loss count. manager must already be set, since scores are pushed to it on every call.
	 */
	public void destroyBodies() {

		for (int i = 0; i < whiteCheckers.size(); i++) {
			if (whiteCheckers.get(i)
					.isDead()) {
				world.destroyBody(whiteCheckers.get(i)
						.getCheckerBody());
				// Decrementing i keeps the loop on the element that shifts into this slot, so
				// consecutive dead checkers are all removed.
				whiteCheckers.remove(i--);
				blackScore++;
				whiteLeftThisTurnCount++;
			}
		}
		for (int i = 0; i < blackCheckers.size(); i++) {
			if (blackCheckers.get(i)
					.isDead()) {
				world.destroyBody(blackCheckers.get(i)
						.getCheckerBody());
				blackCheckers.remove(i--);
				whiteScore++;
				blackLeftThisTurnCount++;
			}
		}

		manager.updateScore(whiteScore, blackScore);

	}

	public void render(Canvas canvas) {
		for (int i = 0; i < whiteCheckers.size(); i++) {
			whiteCheckers.get(i)
					.render(canvas);
		}

		for (int i = 0; i < blackCheckers.size(); i++) {
			blackCheckers.get(i)
					.render(canvas);
		}

	}

	public ArrayList<Checker> getWhiteCheckers() {
		return whiteCheckers;
	}

	public ArrayList<Checker> getBlackCheckers() {
		return blackCheckers;
	}

	/**
	 * Returns the first checker owned by currentPlayer whose centre is less than one radius from
	 * pos, searching white before black. Returns null if none matches.
	 */
	public Checker getCheckerByCoords(Vec2 pos, Type.Player currentPlayer) {

		for (int i = 0; i < whiteCheckers.size(); i++) {
			if (whiteCheckers.get(i)
					.getCheckerBody()
					.getPosition()
					.sub(pos)
					.length() < Checker.radius && currentPlayer == whiteCheckers.get(i).owner) {
				return whiteCheckers.get(i);
			}
		}
		for (int i = 0; i < blackCheckers.size(); i++) {
			if (blackCheckers.get(i)
					.getCheckerBody()
					.getPosition()
					.sub(pos)
					.length() < Checker.radius && currentPlayer == blackCheckers.get(i).owner) {
				return blackCheckers.get(i);
			}
		}
		return null;
	}


	/**
	 * The speed threshold is the length of (0.2, 0.2), about 0.283. Checkers below it are stopped
	 * outright as they are checked. The scan returns at the first checker still above the
	 * threshold, so checkers after it keep their slow drift until a later call.
	 */
	public boolean isMovingCheckers() {

		for (int i = 0; i < whiteCheckers.size(); i++) {
			if (whiteCheckers.get(i)
					.checkerBody.getLinearVelocity().length() > new Vec2(0.2f, 0.2f).length()) {
				return true;
			} else {
				whiteCheckers.get(i).getCheckerBody().setLinearVelocity(new Vec2(0, 0));
			}
		}
		for (int i = 0; i < blackCheckers.size(); i++) {
			if (blackCheckers.get(i)
					.checkerBody.getLinearVelocity().length() > new Vec2(0.2f, 0.2f).length()) {
				return true;
			} else {
				blackCheckers.get(i).getCheckerBody().setLinearVelocity(new Vec2(0, 0));
			}
		}
		return false;


	}

	public void startTurn(){

		blackLeftThisTurnCount = 0;
		whiteLeftThisTurnCount = 0;

	}

	public int whiteLeftThisTurnCount() {
		return whiteLeftThisTurnCount;
	}

	public int blackLeftThisTurnCount() {
		return blackLeftThisTurnCount;
	}

	public void setManager(GameActivity manager) {
		this.manager = manager;
	}

	/**
	 * Writes the white count and checkers, then the black count and checkers, then white and black
	 * scores. readObject must read them in exactly this order.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeInt(whiteCheckers.size());
		for (int i = 0; i < whiteCheckers.size(); i++) {
			out.writeObject(whiteCheckers.get(i));
		}

		out.writeInt(blackCheckers.size());
		for (int i = 0; i < blackCheckers.size(); i++) {
			out.writeObject(blackCheckers.get(i));
		}

		out.writeInt(whiteScore);
		out.writeInt(blackScore);
	}

	private void readObject(ObjectInputStream in)
			throws IOException, ClassNotFoundException {

		Vec2 gravity = new Vec2(0.0f, 0.0f);
		boolean doSleep = true;
		world = new World(gravity, doSleep);
		addBorders();
		whiteCheckers = new ArrayList<Checker>();
		blackCheckers = new ArrayList<Checker>();
		whiteScore = 0;
		blackScore = 0;

		int checkerCount = in.readInt();

		// The new world is registered with the application before any Checker is read, so it is
		// the world in place while the checkers deserialize.
		ChupchupApplication.setWorld(world);

		for (int i = 0; i < checkerCount; i++) {

			Checker checker = (Checker) in.readObject();
			whiteCheckers.add(checker);
		}
		checkerCount = in.readInt();
		for (int i = 0; i < checkerCount; i++) {

			Checker checker = (Checker) in.readObject();
			blackCheckers.add(checker);

		}
		whiteScore = in.readInt();
		blackScore = in.readInt();
	}

}
