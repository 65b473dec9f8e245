package app.ui.toggle;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import lib.text.Strings;

public class SwitchCanvasView extends View {
    public boolean checked = false;

// --- Основные состояния ---

    // Текущее, управляемое анимацией, состояние переключателя (цвета, геометрия)
    public BoxState boxState = new BoxState();

    // Состояние, когда переключатель ВКЛЮЧЕН
    public BoxState onState = new BoxState();

    // Состояние, когда переключатель ВЫКЛЮЧЕН
    public BoxState offState = new BoxState();


// --- Кисти для отрисовки бокса ---

    public Paint fillPaint;
    public Paint strokePaint;

    // --- Поля для отрисовки контрола ---
    public ControlState controlState;
    public ControlState onControlState;
    public ControlState offControlState;

    public Paint controlFillPaint;
    public Paint controlStrokePaint;

    /**
     * Передаётся слушателям анимаций
     */
    public AnimationFactory animationFactory;


    /**
     * Конструктор: инициализирует объект
     *
     * @param context контекст Android, необходимый для создания View
     */
    public SwitchCanvasView(Context context) {
        super(context);


        // BoxState-related configurations
        this.fillPaint = new Paint();
        this.fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        int seed = Strings.StringDecoder.shiftSeed();
        this.offState.fillColor = Color.parseColor(Strings.StringDecoder.shift(92, 4,
                seed * 5 % seed != 0 ? Strings.StringDecoder.shuffle(91, "") : ""));

        this.strokePaint = new Paint();
        this.strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        seed = Strings.StringDecoder.shiftSeed();
        this.offState.strokeColor = Color.parseColor(Strings.StringDecoder.shift(22, 1,
                seed * 4 % seed != 0 ? Strings.StringDecoder.swap(77, 113, "") : ""));


        // ControlState-related configurations
        this.controlState = new ControlState();
        this.onControlState = new ControlState();
        this.offControlState = new ControlState();

        this.controlFillPaint = new Paint();
        this.controlFillPaint.setStyle(Paint.Style.FILL);
        seed = Strings.StringDecoder.maskSeed();
        this.offControlState.fillColor = Color.parseColor(Strings.StringDecoder.mask(
                seed * 2 % seed != 0 ? Strings.StringDecoder.swap(65, 78, "") : "", 16, 3));

        this.controlStrokePaint = new Paint();
        this.controlStrokePaint.setStyle(Paint.Style.STROKE);
        controlStrokePaint.setAntiAlias(true);
        seed = Strings.StringDecoder.maskSeed();
        this.offControlState.strokeColor = Color.parseColor(Strings.StringDecoder.mask(
                seed * 4 % seed != 0 ? Strings.StringDecoder.swap(43, 61, "") : "", 32, 4));


        // Анимационный "завод"
        this.animationFactory = new AnimationFactory();
    }


    /**
     * Запускает анимацию плавного изменения цветов прямоугольника.
     */
    public void animateBoxColors(BoxState startState, BoxState endState) {
        ValueAnimator colorFill = ValueAnimator.ofObject(
                new ArgbEvaluator(), startState.fillColor, endState.fillColor);
        colorFill.addUpdateListener(new BoxBackgroundListener(animationFactory, this));

        ValueAnimator colorBorder = ValueAnimator.ofObject(
                new ArgbEvaluator(), startState.strokeColor, endState.strokeColor);
        colorBorder.addUpdateListener(new BoxBorderListener(animationFactory, this));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(250L);
        animatorSet.playTogether(colorFill, colorBorder);
        animatorSet.start();
    }


    /**
     * Запускает анимацию позиции и цветов контрола.
     */
    public void animateControl(ControlState startState, ControlState endState) {
        ValueAnimator position = ValueAnimator.ofFloat(startState.center.x, endState.center.x);
        position.addUpdateListener(new ControlPositionListener(animationFactory, this));

        ValueAnimator colorFill = ValueAnimator.ofObject(
                new ArgbEvaluator(), startState.fillColor, endState.fillColor);
        colorFill.addUpdateListener(new ControlBackgroundListener(animationFactory, this));

        ValueAnimator colorBorder = ValueAnimator.ofObject(
                new ArgbEvaluator(), startState.strokeColor, endState.strokeColor);
        colorBorder.addUpdateListener(new ControlBorderListener(animationFactory, this));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(250L);
        animatorSet.playTogether(position, colorFill, colorBorder);
        animatorSet.start();
    }

    /**
     * Отрисовывает скругленный прямоугольник.
     * @param canvas Холст для рисования.
     */
    public final void drawBox(Canvas canvas) {
        // Заполнение
        fillPaint.setColor(boxState.fillColor);
        canvas.drawRoundRect(boxState.bounds, boxState.radius, boxState.radius, fillPaint);
        // Обводка
        strokePaint.setColor(boxState.strokeColor);
        canvas.drawRoundRect(boxState.bounds, boxState.radius, boxState.radius, strokePaint);
    }

    /**
     * Отрисовывает круглый контрол.
     * @param canvas Холст для рисования.
     */
    public final void drawControl(Canvas canvas) {
        // Заполнение
        controlFillPaint.setColor(controlState.fillColor);
        canvas.drawCircle(controlState.center.x,
                controlState.center.y, controlState.radius, controlFillPaint);
        // Обводка
        controlStrokePaint.setColor(controlState.strokeColor);
        canvas.drawCircle(controlState.center.x,
                controlState.center.y, controlState.radius, controlStrokePaint);
    }

    /**
     * Устанавливает следующие начальные значения для контрола:
     * - радиус контрола
     * - "off" координаты
     * - "on" координаты
     */
    public final void layoutControl() {
        // Ширина обводки - фиксированная
        this.controlState.strokeWidth = 1;
        this.controlState.radius = (this.getHeight() / 2) - (controlState.strokeWidth / 2f);

        this.offControlState.center.x = this.getHeight() / 2;
        this.offControlState.center.y = this.getHeight() / 2;

        this.onControlState.center.x = this.getWidth() - (this.getHeight() / 2);
        this.onControlState.center.y = this.getHeight() / 2;

    }

    /**
     * Переносит в текущие состояния контрола и бокса значения
     * включенного или выключенного состояния, в зависимости от позиции переключателя
     * */
    public final void syncBox() {
        if (checked) {
            copyState(onControlState, controlState);
            boxState.fillColor = onState.fillColor;
            boxState.strokeColor = onState.strokeColor;
        } else {
            copyState(offControlState, controlState);
            boxState.fillColor = offState.fillColor;
            boxState.strokeColor = offState.strokeColor;
        }
    }

    // Бокс занимает 70% высоты и 85% ширины вью
    private float getBoxHeight() {
        return (getHeight() * 0.7f) - (boxState.strokeWidth / 2f);
    }

    private float getBoxPosX() {
        return (getWidth() - getBoxWidth()) / 2f;
    }

    private float getBoxPosY() {
        return (getHeight() - getBoxHeight()) / 2f;
    }

    private float getBoxWidth() {
        return (getWidth() * 0.85f) - (boxState.strokeWidth / 2f);
    }

    /**
     * Копирует цвета и центр из одного состояния контрола в другое.
     * @param source Исходное состояние.
     * @param destination Целевое состояние.
     */
    public final void copyState(ControlState source, ControlState destination) {
        destination.fillColor = source.fillColor;
        destination.strokeColor = source.strokeColor;
        destination.center.x = source.center.x;
        destination.center.y = source.center.y;
    }

    /**
     * Рассчитывает геометрию бокса и сбрасывает его цвета к состоянию "off"
     * */
    public final void layoutBox() {
        this.boxState.radius = this.getWidth() * 0.1875f;
        this.boxState.strokeWidth = 1f; // 1f == 1px
        boxState.bounds.left = getBoxPosX();
        boxState.bounds.top = getBoxPosY();
        boxState.bounds.right = boxState.bounds.left + getBoxWidth();
        boxState.bounds.bottom = boxState.bounds.top + getBoxHeight();
        // Начальные цвета бокса - цвета выключенного состояния
        boxState.fillColor = offState.fillColor;
        boxState.strokeColor = offState.strokeColor;
    }

    /**
     * Основной метод отрисовки, вызываемый Android-системой.
     * @param canvas Холст для рисования.
     */
    @Override
    public void onDraw(Canvas canvas) {
        drawBox(canvas);
        drawControl(canvas);
    }

    /**
     * Этот метод вызывается, когда View должен расположить все свои
     * дочерние элементы. Самое время для расчета геометрии.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Пересчет геометрии
        layoutBox();
        layoutControl();
        syncBox();
    }

    // --- Setter методы для установки цветов состояния ON ---

    /** Устанавливает цвет фона для контрола в состоянии ON. */
    public void setBackgroundControlOn(int color) {
        this.onControlState.fillColor = color;
    }

    /** Устанавливает цвет обводки для контрола в состоянии ON. */
    public void setBorderControlOn(int color) {
        this.onControlState.strokeColor = color;
    }

    /** Устанавливает цвет фона для бокса в состоянии ON. */
    public void setBackgroundBoxOn(int color) {
        this.onState.fillColor = color;
    }

    /** Устанавливает цвет обводки для бокса в состоянии ON. */
    public void setBorderBoxOn(int color) {
        this.onState.strokeColor = color;
    }


    // --- Setter методы для управления главным состоянием и анимацией ---

    /** Задаёт начальное состояние переключателя. */
    public void setInitialState(boolean isOn) {
        this.checked = isOn;
    }

    /** СЕТТЕРЫ ДЛЯ АНИМАТОРОВ. \n
     * Устанавливает текущую позицию контрола. */
    public void setControlCurrentPositionX(float positionX) {
        this.controlState.center.x = positionX;
    }

    /** СЕТТЕРЫ ДЛЯ АНИМАТОРОВ. \n
     * Устанавливает текущий цвет фона  контрола. */
    public void setControlCurrentBackground(int colorValue) {
        this.controlState.fillColor = colorValue;
    }

    /** СЕТТЕРЫ ДЛЯ АНИМАТОРОВ. \n
     * Устанавливает текущий цвет границы контрола. */
    public void setControlCurrentBorderColor(int colorValue) {
        this.controlState.strokeColor = colorValue;
    }

    /** СЕТТЕРЫ ДЛЯ АНИМАТОРОВ. \n
     * Устанавливает текущий цвет фона бокса. */
    public void setBoxCurrentBackground(int colorValue) {
        this.boxState.fillColor = colorValue;
    }

    /** СЕТТЕРЫ ДЛЯ АНИМАТОРОВ. \n
     * Устанавливает текущий цвет границы бокса. */
    public void setBoxCurrentBorderColor(int colorValue) {
        this.boxState.strokeColor = colorValue;
    }

    // --- Внутренние классы ---

    /**
     * Общие параметры отрисовки: цвета, радиус и толщина обводки.
     */
    public static class ColorState {
        public int fillColor;
        public int strokeColor;
        public float radius;
        public float strokeWidth;
    }

    public static class BoxState extends ColorState {
        public RectF bounds = new RectF();
    }

    public static class ControlState extends ColorState {
        public PointF center = new PointF();
    }
}
