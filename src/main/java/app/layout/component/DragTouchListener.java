package app.layout.component;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class DragTouchListener implements View.OnTouchListener {
    public boolean clickCandidate = false;
    public BoundsListener boundsListener;
    public float initialViewX;
    public float initialViewY;
    public int maxX;
    public int maxY;
    public int minX;
    public int minY;
    public View targetView;
    public float touchDownRawX;
    public float touchDownRawY;
    public float touchDownViewX;
    public float touchDownViewY;

    public DragTouchListener(View view) {
        targetView = view;
        targetView.setOnTouchListener(this);
    }

    public DragTouchListener(View view, BoundsListener boundsListener) {
        targetView = view;
        targetView.setOnTouchListener(this);
        this.boundsListener = boundsListener;
    }

    public void setBounds(int minXValue, int maxXValue, int minYValue, int maxYValue) {
        minX = minXValue;
        maxX = maxXValue;
        minY = minYValue;
        maxY = maxYValue;
        initialViewX = a.f.c.b.a_2.r ? a.f.c.b.a_2.o(targetView).c() : targetView.getX();
        initialViewY = a.f.c.a_2.c(targetView);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == 0) {
            touchDownRawX = motionEvent.getRawX();
            touchDownRawY = motionEvent.getRawY();
            touchDownViewX = a.f.c.b.a_2.r ? a.f.c.b.a_2.o(targetView).c() : targetView.getX();
            touchDownViewY = a.f.c.a_2.c(targetView);
            clickCandidate = true;

            return true;
        } else if (action == 1 || action == 3) {
            // a cancelled gesture snaps back like a release, but without the click
            if (action == 1 && clickCandidate) {
                targetView.performClick();
            }

            float dx = touchDownViewX - initialViewX + motionEvent.getRawX() - touchDownRawX;
            float dy = touchDownViewY - initialViewY + motionEvent.getRawY() - touchDownRawY;
            if (dx < minX) {
                dx = minX;
            } else if (dx > maxX) {
                dx = maxX;
            }
            if (dy < minY) {
                dy = minY;
            } else if (dy > maxY) {
                dy = maxY;
            }
            float finalX = 0.0f;
            float finalY = 0.0f;
            if (dx < 0.0f && dx < minX / 2) {
                finalX = minX;
            } else if (dx > 0.0f && dx > maxX / 2) {
                finalX = maxX;
            }
            if (dy < 0.0f && dy < minY / 2) {
                finalY = minY;
            } else if (dy > 0.0f && dy > maxY / 2) {
                finalY = maxY;
            }
            a.f.a.g_2 animationX = new a.f.a.g_2(targetView, "");
            animationX.t(new float[]{initialViewX + finalX});
            a.f.a.g_2 animationY = new a.f.a.g_2(targetView, "");
            animationY.t(new float[]{initialViewY + finalY});
            animationX.s(300L);
            animationX.p(false);
            animationY.s(300L);
            animationY.p(false);
            a.f.a.a_2.a_3 resetListener = new a.f.a.a_2.a_3() {
                @Override
                public void a(a.f.a.a_2 anim) {
                    if (boundsListener != null) {
                        boundsListener.onEndReset(0.0f);
                        boundsListener.onPositionReset(0.0f);
                    }
                }

                @Override
                public void b(a.f.a.a_2 animation) {

                }

                @Override
                public void c(a.f.a.a_2 animation) {

                }
            };
            if (animationX.a_5 == null) {
                animationX.a_5 = new ArrayList<>();
            }
            animationX.a_5.add(resetListener);

            return true;
        } else if (action == 2) {
            float dx = touchDownViewX - initialViewX + motionEvent.getRawX() - touchDownRawX;
            float dy = touchDownViewY - initialViewY + motionEvent.getRawY() - touchDownRawY;
            if (initialViewX + dx < 0.0f && boundsListener != null) {
                boundsListener.onNegativeDrag(initialViewX + dx);
            }
            if (initialViewX + dx > 0.0f && boundsListener != null) {
                boundsListener.onPositiveDrag(initialViewX + dx);
            }

            if (dx < minX) {
                dx = minX;
            } else if (dx > maxX) {
                dx = maxX;
            }
            if (dy < minY) {
                dy = minY;
            } else if (dy > maxY) {
                dy = maxY;
            }
            if (a.f.c.b.a_2.r) {
                a.f.c.b.a_2.o(targetView).l(initialViewX + dx);
                a.f.c.b.a_2.o(targetView).m(initialViewY + dy);
            } else {
                targetView.setX(initialViewX + dx);
                targetView.setY(initialViewY + dy);
            }
            if (Math.abs(touchDownViewX - dx) > 15.0f || Math.abs(touchDownViewY - dy) > 15.0f) {
                clickCandidate = false;
            }
            return true;
        } else {
            return false;
        }
    }
}
