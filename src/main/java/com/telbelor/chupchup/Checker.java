/*
 * Represents one game piece as a JBox2D dynamic circle of radius 0.45 with restitution 1 and
 * linear damping 2.5, drawn as a bitmap at its body position. The full constructor and readObject
 * both build the body through createBox2dObject, and both load the normal and highlight drawables.
 * Custom serialization stores only dead, scale, owner and the body position. A restored checker
 * therefore gets a fresh body at that point, while selection and number are not kept.
 */
package com.telbelor.chupchup;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import com.telbelor.chupchup.utils.Constant;
import com.telbelor.chupchup.utils.Type;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.World;

public class Checker implements Serializable {

    //~ Static fields/initializers -------------------------------------------------------------------------------------

    private static final String TAG = "Checker";

    /**
     * Radius in world units, used for the circle fixture and for the height of the AI's band.
     */
    public static final float radius = 0.45f;

    //~ Instance fields ------------------------------------------------------------------------------------------------

    float scale;
    Paint checkerPaint;
    Type.Player owner;
    private World world;
    private boolean dead;
    private boolean selected;

    protected Body checkerBody;
    protected BitmapDrawable bitmap;
    protected BitmapDrawable selectedBitmap;
    /**
     * Set only by the full constructor and not written by writeObject.
     */
    int number;
    //~ Constructors ---------------------------------------------------------------------------------------------------

    public Checker(){}


    /**
     * Only stores the world; the body, owner and drawables stay unset.
     */
    public Checker(final World _world){
        world = _world;
    }

    public Checker(final World _world, final float _scale, final float x, final float y, final Type.Player _owner, int _number) {
        number = _number;
        world = _world;

        createBox2dObject(x, y);
        // Damping makes the body slow down by itself after a shot; this call must come after
        // createBox2dObject, which creates the body.
        checkerBody.setLinearDamping(2.5f);

        // set bmp
        scale = _scale;
        owner = _owner;
        dead = false;
        checkerPaint = new Paint();
        checkerPaint.setColor(getCheckerColor());
        checkerPaint.setAntiAlias(true);

        // Any owner other than redPlayer gets the white drawable.
        int resId = owner == Type.Player.redPlayer ? R.drawable.checker_red : R.drawable.checker_white;

        bitmap = (BitmapDrawable) ChupchupApplication.getAppContext().getResources().getDrawable(resId);
        bitmap.setAntiAlias(true);

        selectedBitmap = (BitmapDrawable) ChupchupApplication.getAppContext().getResources()
              .getDrawable(R.drawable.checker_highlight);
        selectedBitmap.setAntiAlias(true);
    }

    //~ Methods --------------------------------------------------------------------------------------------------------

    private void createBox2dObject(float x, float y) {
        CircleShape checkerShape = new CircleShape();
        FixtureDef checkerFixtureDef = new FixtureDef();
        BodyDef checkerBodyDef = new BodyDef();
        checkerBodyDef.type = BodyType.DYNAMIC;
        checkerBodyDef.position.set(x, y);
        // After deserialization world is still null, because writeObject does not store it, so the
        // application-wide world is used.
        if (world == null) {
            world = ChupchupApplication.getWorld();
        }
        checkerBody = world.createBody(checkerBodyDef);
        checkerShape.m_radius = radius;
        checkerFixtureDef.shape = checkerShape;
        checkerFixtureDef.density = 1;
        checkerFixtureDef.friction = 0.5f;
        // Restitution 1 gives fully elastic bounces, and linear damping is what slows the checker
        // down.
        checkerFixtureDef.restitution = 1.0f;
        checkerBody.createFixture(checkerFixtureDef);
        // Lets code that holds only the body get back to this checker.
        checkerBody.setUserData(this);
    }

    public void render(final Canvas canvas) {
        // The drawn rect has the bitmap's own size, centred on the body position in pixels and
        // shifted by half of Constant.BORDER. For example, scale 100, a body at (2, 3) and a 90 px
        // bitmap give left = 155 + BORDER/2 and top = 255 + BORDER/2.
        float dx = bitmap.getBitmap().getWidth()/2f;
        float dy = bitmap.getBitmap().getHeight()/2f;
        RectF objectRect =
              new RectF(
                    checkerBody.getPosition().x * scale - dx + Constant.BORDER/2f,
                    checkerBody.getPosition().y * scale - dy + Constant.BORDER/2f,
                    checkerBody.getPosition().x * scale + dx + Constant.BORDER/2f,
                    checkerBody.getPosition().y * scale + dy + Constant.BORDER/2f
              );

        canvas.drawBitmap(selected ? selectedBitmap.getBitmap() : bitmap.getBitmap() , null, objectRect, null);
    }

    public void destroy() {
        // Only sets the flag; the body stays in the world.
        dead = true;
    }

    public Body getCheckerBody() {
        return checkerBody;
    }

    public boolean isDead() {
        return dead;
    }

    public void setSelected(final boolean _selected) {
        // Besides the flag that render reads, the paint colour switches to the owner's selected
        // colour; an owner that is neither white nor red keeps the previous colour.
        selected = _selected;
        Resources res = ChupchupApplication.getAppContext().getResources();
        if (selected) {
            if (owner == Type.Player.whitePlayer) {
                checkerPaint.setColor(res.getColor(R.color.selected_first_player_color));
            } else if (owner == Type.Player.redPlayer) {
                checkerPaint.setColor(res.getColor(R.color.selected_second_player_color));
            }
        } else {
            checkerPaint.setColor(getCheckerColor());
        }
    }

    public Type.Player getOwner() {
        return owner;
    }

    public void setOwner(final Type.Player _owner) {
        owner = _owner;
    }

    public void setWorld(final World _world){
        world = _world;
    }

    public World getWorld(){
        return world;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {

        // The field order here must match readObject exactly.
        out.writeBoolean(dead);
        out.writeFloat(scale);
        out.writeObject(owner);
        out.writeFloat(checkerBody.getPosition().x);
        out.writeFloat(checkerBody.getPosition().y);

        //todo сериализовать body

    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {

        dead = in.readBoolean();
        scale = in.readFloat();
        owner = (Type.Player) in.readObject();

        // resId stays 0 for an owner that is neither white nor red.
        int resId = 0;
        if (owner == Type.Player.whitePlayer) {
            resId = R.drawable.checker_white;
        } else if (owner == Type.Player.redPlayer) {
            resId = R.drawable.checker_red;
        }

        bitmap = (BitmapDrawable) ChupchupApplication.getAppContext().getResources().getDrawable(resId);
        bitmap.setAntiAlias(true);

        selectedBitmap = (BitmapDrawable) ChupchupApplication.getAppContext().getResources()
              .getDrawable(R.drawable.checker_highlight);
        selectedBitmap.setAntiAlias(true);

        // Java evaluates arguments left to right, so x is read before y, which matches the order
        // in writeObject.
        createBox2dObject(in.readFloat(), in.readFloat());
        checkerBody.setLinearDamping(2.5f);
        checkerPaint = new Paint();
        checkerPaint.setColor(getCheckerColor());
        checkerPaint.setAntiAlias(true);

    }

    private int getCheckerColor() {
        Resources res = ChupchupApplication.getAppContext().getResources();
        if (owner == Type.Player.whitePlayer) {
            return res.getColor(R.color.first_player_color);
        } else if (owner == Type.Player.redPlayer) {
            return res.getColor(R.color.second_player_color);
        }
        // Owners other than white or red get 0, which is a fully transparent colour.
        return 0;
    }
}
