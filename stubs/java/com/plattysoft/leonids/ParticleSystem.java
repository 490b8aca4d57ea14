// Stand-in for the Leonids particle system (com.plattysoft.leonids.ParticleSystem): the drawable flies out of the view as plain ImageViews, gone after the time to live.
package com.plattysoft.leonids;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Random;

public class ParticleSystem {
    private final Activity activity;
    private final int maxParticles;
    private final int drawableId;
    private final long timeToLive;
    private final Random random = new Random();
    private float speedMin, speedMax, acceleration;
    private int minAngle = 0, maxAngle = 360, accelerationAngle;
    private float rotationSpeed;

    public ParticleSystem(Activity activity, int maxParticles, int drawableId, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableId = drawableId;
        this.timeToLive = timeToLive;
    }

    public ParticleSystem setSpeedRange(float speedMin, float speedMax) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        return this;
    }

    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
        return setSpeedRange(speedMin, speedMax);
    }

    public ParticleSystem setRotationSpeed(float rotationSpeed) {
        this.rotationSpeed = rotationSpeed;
        return this;
    }

    public ParticleSystem setAcceleration(float acceleration, int angle) {
        this.acceleration = acceleration;
        this.accelerationAngle = angle;
        return this;
    }

    /** Sends one burst of particlesPerSecond particles from the emitter. */
    public void emit(View emitter, int particlesPerSecond) {
        // Unlike Leonids, where emit keeps sending particlesPerSecond particles each second until
        // stopEmitting, this stub sends one burst at once and needs no stop.
        oneShot(emitter, particlesPerSecond);
    }

    /** Speeds are in dp per ms, angles in degrees (0 = right, 90 = down), as in Leonids. */
    public void oneShot(View emitter, int numParticles) {
        ViewGroup parent = activity.findViewById(android.R.id.content);
        int[] from = new int[2], origin = new int[2];
        emitter.getLocationInWindow(from);
        parent.getLocationInWindow(origin);
        float density = activity.getResources().getDisplayMetrics().density;
        for (int i = 0; i < Math.min(numParticles, maxParticles); i++) {
            ImageView particle = new ImageView(activity);
            particle.setImageResource(drawableId);
            // Each particle is its own child of the content view, unlike Leonids, which draws all
            // particles on one added view; so the content view's child count grows by the particle
            // count.
            parent.addView(particle, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            particle.setX(from[0] - origin[0] + emitter.getWidth() / 2f);
            particle.setY(from[1] - origin[1] + emitter.getHeight() / 2f);
            double angle = Math.toRadians(minAngle + random.nextInt(maxAngle - minAngle + 1));
            float distance = (speedMin + random.nextFloat() * (speedMax - speedMin)) * timeToLive * density;
            float pull = acceleration * timeToLive * timeToLive / 2 * density;
            double pullAngle = Math.toRadians(accelerationAngle);
            particle.animate().setDuration(timeToLive).rotation(rotationSpeed * timeToLive / 1000)
                    .xBy((float) (distance * Math.cos(angle) + pull * Math.cos(pullAngle)))
                    .yBy((float) (distance * Math.sin(angle) + pull * Math.sin(pullAngle)));
            parent.postDelayed(() -> parent.removeView(particle), timeToLive);
        }
    }
}
