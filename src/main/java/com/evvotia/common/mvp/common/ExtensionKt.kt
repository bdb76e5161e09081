/*
 * Extension helpers for RxJava Flowables of Resource values (Loading, Failure, Success), plus null
 * defaults, character filters for strings, main-thread posting, one-shot view layout hooks and
 * dialog window backgrounds. The Flowable operators share one pattern: Loading and Failure pass
 * through rebuilt with the target type parameter, and only Success triggers mapping, a follow-up
 * publisher or a side effect, so a chain of calls stops at its first failure. The Disposable
 * helpers hand a subscription to a presenter's, fragment's or activity's autoDispose. The view
 * helpers register listeners that unregister themselves before running the action, so each action
 * runs once.
 */
package com.evvotia.common.mvp.common

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import com.evvotia.common.R
import com.evvotia.common.api18.model.Success
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.BasePresenter
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.disposables.Disposable
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.reactivestreams.Publisher

inline fun <T> FlowableCreate(
    strategy: BackpressureStrategy = BackpressureStrategy.BUFFER,
    crossinline onSubscribe: (emitter: FlowableEmitter<T>) -> Unit
): Flowable<T> {
    // The default BUFFER strategy queues every emission until downstream requests it, so fast
    // emitters are not dropped.
    return Flowable.create({ onSubscribe(it) }, strategy)
}

inline fun FlowableCreateVoid(
    strategy: BackpressureStrategy = BackpressureStrategy.BUFFER,
    crossinline onSubscribe: (emitter: FlowableEmitter<Resource<Void>>) -> Unit
): Flowable<Resource<Nothing>> {
    // Callers emit Resource<Void> values, and toNothing then retypes the stream to
    // Resource<Nothing>.
    return Flowable.create<Resource<Void>>({ onSubscribe(it) }, strategy).toNothing()
}

inline fun Flowable<Resource<Void>>.toNothing(): Flowable<Resource<Nothing>> =
    flatMap {
        // Each case builds a fresh Resource of the new type: Failure keeps its exception, and
        // Success drops whatever data it held.
        when (it) {
            is Resource.Loading -> Resource.Loading<Nothing>().toFlowable()
            is Resource.Failure -> Resource.Failure<Nothing>(it.exception).toFlowable()
            is Resource.Success -> Resource.Success<Nothing>().toFlowable()
        }
    }

inline fun Flowable<Resource<*>>.toVoid(): Flowable<Resource<Void>> =
    flatMap {
        when (it) {
            is Resource.Loading -> Resource.Loading<Void>().toFlowable()
            is Resource.Failure -> Resource.Failure<Void>(it.exception).toFlowable()
            is Resource.Success -> Resource.Success<Void>().toFlowable()
        }
    }

inline fun <T, R> Flowable<Resource<T>>.mapOnSuccess(
    crossinline mapper: (T) -> R
): Flowable<Resource<R>> =
    map {
        // This uses map, so each input item gives exactly one output item, unlike the
        // flatMap-based operators below.
        when (it) {
            is Resource.Failure -> Resource.Failure(it.exception)
            is Resource.Loading -> Resource.Loading()
            is Resource.Success -> {
                val data = it.data

                // Null data yields Success(null) without calling mapper, so mapper only ever
                // receives non-null values.
                if (data == null) {

                    Resource.Success(null)

                } else {
                    // An exception thrown by mapper becomes a Failure item wrapping it as cause,
                    // so the stream emits that item and keeps running instead of terminating with
                    // onError.
                    try {
                        Resource.Success(mapper(data))
                    } catch (e: Exception) {
                        Resource.Failure(MTException.ExternalException(
                                message = "Внутренняя ошибка приложения:\n${e.localizedMessage}"
                        ,  cause = e))
                    }
                }
            }
        }
    }

// Базовая трансформация для следующих
inline fun <T, R> Flowable<Resource<T>>.andThen(
    next: Publisher<Resource<R>>
): Flowable<Resource<R>> =
    flatMap {
        // The next publisher is subscribed again for every upstream Success, and the Success data
        // is ignored; upstream Loading then Success gives Loading followed by all items of next.
        when (it) {
            is Resource.Loading -> Resource.Loading<R>().toFlowable()
            is Resource.Failure -> Resource.Failure<R>(it.exception).toFlowable()
            is Resource.Success -> next
        }
    }

inline fun Flowable<Resource<Success>>.successtoVoid(): Flowable<Resource<Void>> =
    map {
        // Success needs both non-null data and operationStatus SUCCESS; null data or any other
        // status becomes a Failure with a fixed message.
        when(it){
            is Resource.Failure -> Resource.Failure(it.exception)
            is Resource.Loading -> Resource.Loading()
            is Resource.Success ->
                if (it.data != null && it.data?.operationStatus == Success.OperationStatusEnum.SUCCESS)
                    Resource.Success()
                else
                    Resource.Failure(
                        MTException.ExternalException(
                            message = "Операция завершилась неуспешно"
                        )
                    )
        }

    }


inline fun <reified T, R> Flowable<Resource<T>>.flatMapOnSuccess(
    crossinline publisher: (T) -> Publisher<Resource<R>>
) =
    flatMap {
        // T is reified only so the null-data message can name its class; publisher is never called
        // with null.
        when (it) {
            is Resource.Loading -> Resource.Loading<R>().toFlowable()
            is Resource.Failure -> Resource.Failure<R>(it.exception).toFlowable()
            is Resource.Success ->
                if(it.data == null) Resource.Failure<R>(
                        MTException.InternalException("${T::class.java.canonicalName} is null")
                ).toFlowable()

                else publisher(it.data)
        }
    }

inline fun <A, B, R> Flowable<Pair<Resource<A>, Resource<B>>>.flatMapPairOnSuccess(
    crossinline publisher: (Pair<A, B>) -> Publisher<Resource<R>>
): Flowable<Resource<R>> =
    flatMap { pair ->
        val first = pair.first
        val second = pair.second
        // The first resource is checked before the second, so first Loading with second Failure
        // gives Loading; the second's failure is reported only when the first succeeded. The data
        // casts are unchecked, so null data reaches publisher.
        when (first) {
            is Resource.Loading -> Resource.Loading<R>().toFlowable()
            is Resource.Failure -> Resource.Failure<R>(first.exception).toFlowable()
            is Resource.Success ->
                when (second) {
                    is Resource.Loading -> Resource.Loading<R>().toFlowable()
                    is Resource.Failure -> Resource.Failure<R>(second.exception).toFlowable()
                    is Resource.Success -> publisher(
                            Pair(
                                    first.data as A,
                                    second.data as B
                            )
                    )
                }
        }
    }

inline fun <T, R> Flowable<Resource<T>>.flatMapEmptyOnSuccess(
        crossinline publisher: () -> Publisher<Resource<R>>
) =
        flatMap {
            // The publisher gets no data and is called on every Success, including one with null
            // data.
            when (it) {
                is Resource.Loading -> Resource.Loading<R>().toFlowable()
                is Resource.Failure -> Resource.Failure<R>(it.exception).toFlowable()
                is Resource.Success -> publisher()
            }
        }


// Маппинг на случай если необходимо очистить от ошибок
inline fun <T> Flowable<Resource<T>>.ignoreFailure(): Flowable<Resource<Nothing>> =
    flatMap {
        // Failure is turned into Success, so downstream never sees an error state from this
        // stream; Loading is kept.
        when (it) {
            is Resource.Loading -> Resource.Loading<Nothing>().toFlowable()
            is Resource.Failure -> Resource.Success<Nothing>().toFlowable()
            is Resource.Success -> Resource.Success<Nothing>().toFlowable()
        }
    }

inline fun <T> Flowable<Resource<T>>.ignoreFailure(default: T): Flowable<Resource<T>> =
        flatMap {
            // Both Failure and a Success with null data become Success(default).
            when (it) {
                is Resource.Loading -> Resource.Loading<T>().toFlowable()
                is Resource.Failure -> Resource.Success(default).toFlowable()
                is Resource.Success -> Resource.Success(it.data ?: default).toFlowable()
            }
        }

        // Прямое исполнение
inline fun <T> Flowable<Resource<T>>.doOnSuccess(crossinline publisher: (T) -> Unit) =
    doOnNext {
        // Items pass through unchanged; the cast to T is unchecked, so null data reaches the
        // action as null.
        when (it) {
            is Resource.Success -> publisher(it.data as T)
            else -> {}
        }
    }

inline fun <T> Flowable<Resource<T>>.doOnFailure(
        crossinline publisher: (MTException) -> Unit
) =
        doOnNext {
            // Items pass through unchanged; only Failure items call the action, with their
            // exception.
            when (it) {
                is Resource.Failure -> publisher(it.exception)
                else -> {}
            }
        }

        // Значения проходят без изменений, вывод не выполняется
        inline fun <T> Flowable<Resource<T>>.log(tag: String) =
    doOnNext {
    }

fun runOnUI(u: () -> Unit, delay: Long) {
    // A new main-looper Handler is made per call; delay is in milliseconds, and u runs on the main
    // thread even when called from it.
    Handler(Looper.getMainLooper()).postDelayed({ u() }, delay)
}

fun runOnUI(u: () -> Unit) {
    // Zero delay still posts u to the queue, so it runs after the current main-thread message
    // rather than inline.
    runOnUI(u, 0)
}

/**
 * The disposable is handed to the owner's autoDispose, and that call's result is returned.
 */
inline fun Disposable.disposeOnDestroyWith(p: BasePresenter<*, *>) = p.autoDispose(this)

inline fun Disposable.disposeOnDestroyWith(f: BaseFragment<*, *, *>) = f.autoDispose(this)

inline fun Disposable.disposeOnDestroyWith(a: BaseActivity<*, *, *>) = a.autoDispose(this)

/**
 * Returns true if any character is in pattern, so "-" alone gives true because pattern includes
 * space, apostrophe and hyphen; a null receiver gives false.
 */
inline fun String?.containsCyrLetters(pattern: String = "абвгдеёжзийклмнопрстуфхцчшщъьыэюяАБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЬЫЭЮЯ '-", def: String = "") =
    this?.any { pattern.contains(it) } ?: false

/**
 * Keeps only characters found in pattern, in order; a null receiver returns def.
 */
inline fun String?.cyrLetters(pattern: String = "абвгдеёжзийклмнопрстуфхцчшщъьыэюяАБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЬЫЭЮЯ '-", def: String = "") =
    this?.filter { pattern.contains(it) } ?: def

inline fun String?.letters(pattern: String = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZабвгдеёжзийклмнопрстуфхцчшщъьыэюяАБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЬЫЭЮЯ '-", def: String = "") =
    this?.filter { pattern.contains(it) } ?: def

/**
 * An empty result is replaced by def as well as null: "a1b2" gives "12", while "abc" gives def.
 */
inline fun String?.digits(pattern: String = "0123456789", def: String = "") =
        this?.filter { pattern.contains(it) }?.let { if (it.isEmpty()) null else it } ?: def

inline fun String?.defaultValueIfNull(def: String = "") = this ?: def

/**
 * The whole string is lowercased before the first character is uppercased, so "iVAN" becomes
 * "Ivan"; null stays null.
 */
inline fun String?.firstUpperCase() = this?.let { if (it.isEmpty()) it else it.lowercase().replaceFirstChar(Char::uppercase) }

inline fun Double?.defaultValueIfNull(def: Double = 0.0) = this ?: def

inline fun Float?.defaultValueIfNull(def: Float = 0F) = this ?: def

inline fun Int?.defaultValueIfNull(def: Int = 0) = this ?: def

inline fun Long?.defaultValueIfNull(def: Long = 0) = this ?: def

inline fun Boolean?.defaultValueIfNull(def: Boolean = false) = this ?: def

@JvmName("defaultValueOfString") inline fun defaultValueIfNull(value: String?, def: String = "") = value ?: def

@JvmName("defaultValueOfDouble") inline fun defaultValueIfNull(value: Double?, def: Double = 0.0) = value ?: def

@JvmName("defaultValueOfInt") inline fun defaultValueIfNull(value: Int?, def: Int = 0) = value ?: def

@JvmName("defaultValueOfLong") inline fun defaultValueIfNull(value: Long?, def: Long = 0) = value ?: def

@JvmName("defaultValueOfBoolean") inline fun defaultValueIfNull(value: Boolean?, def: Boolean = false) = value ?: def

/**
 * The default is computed on each call that omits def, whether or not the receiver is null.
 */
inline fun DateTime?.defaultValueIfNull(def: DateTime = DateTime.now()) = this ?: def

inline fun LocalDate?.defaultValueIfNull(def: LocalDate = LocalDate.now()) = this ?: def

/**
 * Only exactly 1 is true; 0, 2 and -1 are all false.
 */
inline fun Int.toBoolean() = this == 1

/**
 * Unlike doOnLayout, this always waits for the next layout pass, even if the view is already laid
 * out.
 */
fun View.doOnNextLayout(action: (view: View) -> Unit) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            view.removeOnLayoutChangeListener(this)
            action(view)
        }
    })
}

fun View.doOnLayout(action: (view: View) -> Unit) {
    //ждем, пока View закончит лейаут, если он уже прошел, то вызываем сразу переданный action.
    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
        action(this)
    } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener is removed before the action, so a relayout triggered by the action
                // does not run it again.
                view.removeOnLayoutChangeListener(this)
                action(view)
            }
        })
    }
}

fun View.doOnPreDraw(action: (view: View) -> Unit) {
    val vto = viewTreeObserver
    vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            action(this@doOnPreDraw)
            // The observer captured at registration can stop being alive once the view's tree
            // changes; then the listener is removed from the view's current observer instead.
            if (vto.isAlive) {
                vto.removeOnPreDrawListener(this)
            } else {
                viewTreeObserver.removeOnPreDrawListener(this)
            }
            // Returning true lets the pending draw go ahead.
            return true
        }
    })
}

fun Dialog.setWhiteNavigationBar(){
    // Nothing happens when the dialog has no window. The second layer is inset from the top by the
    // display height, so its color shows only where the window extends past that height, e.g. a
    // 2130 px window with heightPixels 2000 shows the bottom 130 px colored.
    window?.let { window ->
        val dm = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(dm)
        val backDrawable = GradientDrawable()
        val statusBarDrawable = GradientDrawable()
        statusBarDrawable.shape = GradientDrawable.RECTANGLE
        statusBarDrawable.setColor(ContextCompat.getColor(context, R.color.main_color_w))
        val layerDrawable = LayerDrawable(arrayOf(backDrawable, statusBarDrawable))
        layerDrawable.setLayerInsetTop(1, dm.heightPixels)
        window.setBackgroundDrawable(layerDrawable)
    }
}

/**
 * Same layering as setWhiteNavigationBar, differing only in the main_color_b color resource.
 */
fun Dialog.setBlackNavigationBar(){
    window?.let { window ->
        val dm = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(dm)
        val backDrawable = GradientDrawable()
        val statusBarDrawable = GradientDrawable()
        statusBarDrawable.shape = GradientDrawable.RECTANGLE
        statusBarDrawable.setColor(ContextCompat.getColor(context, R.color.main_color_b))
        val layerDrawable = LayerDrawable(arrayOf(backDrawable, statusBarDrawable))
        layerDrawable.setLayerInsetTop(1, dm.heightPixels)
        window.setBackgroundDrawable(layerDrawable)
    }
}
