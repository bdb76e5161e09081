/*
 * Supplies extension helpers in three groups: string filtering and null defaults, RxJava Flowable
 * operators over Resource values, and view and dialog helpers. Most Flowable operators rebuild
 * Loading and Failure for the new item type and act only on Success, so a chain of steps stops at
 * the first failure while still passing progress on. Disposables are handed to a presenter,
 * fragment or activity through its autoDispose. The layout and pre-draw helpers register listeners
 * that remove themselves after the first callback.
 */
package com.evvotia.mticketing.view.mvp.common

import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.content.ContextCompat
import com.evvotia.mticketing.R
import com.evvotia.mticketing.api18.model.Success
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.BasePresenter
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.disposables.Disposable
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.reactivestreams.Publisher

//util

fun String?.cyrLetters(
        pattern: String = "абвгдеёжзийклмнопрстуфхцчшщъьыэюяАБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЬЫЭЮЯ '-",
        def: String = ""
): String {
    // A null receiver returns def. Otherwise each character found in pattern is kept in its
    // original order, so "Иван2 Петров!" gives "Иван Петров". An input with no matching characters
    // yields an empty string, not def.
    if (this == null) {
        return def
    }
    val stringBuilder = StringBuilder()
    for (c in this) {
        if (pattern.contains(c)) {
            stringBuilder.append(c)
        }
    }
    return stringBuilder.toString() ?: def
}

fun String?.letters(
        pattern: String =  "abcdefghijklmnopqrstuvwxyz" +
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ" +
                "абвгдеёжзийклмнопрстуфхцчшщъьыэюя" +
                "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЬЫЭЮЯ " +
                "'-",
        def: String = ""
): String {
    // Keeps Latin and Cyrillic letters, space, apostrophe and hyphen, so "O'Neil-2" gives
    // "O'Neil-". A null receiver returns def.
    if (this == null) {
        return def
    }
    val stringBuilder = StringBuilder()
    for (c in this) {
        if (pattern.contains(c)) {
            stringBuilder.append(c)
        }
    }
    return stringBuilder.toString() ?: def
}

fun String?.digits(
        pattern: String = "0123456789",
        def: String = ""
): String {
    // Both a null or empty receiver and a result with no digits fall back to def: "+7 (900)" gives
    // "7900", while "abc" gives def.
    if (this.isNullOrEmpty()) {
        return def
    }
    val stringBuilder = StringBuilder()
    for (c in this!!) {
        if (pattern.contains(c)) {
            stringBuilder.append(c)
        }
    }
    return stringBuilder.toString().takeIf { it.isNotEmpty() } ?: def
}

// True when at least one character of the string is one of the pattern's characters
fun String?.containsCyrLetters(
        pattern: String = "абвгдеёжзийклмнопрстуфхцчшщъьыэюяАБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЬЫЭЮЯ '-",
        def: String = ""
) = this?.any { pattern.contains(it) } ?: false

/**
 * Only exactly 1 maps to true; 0, 2 and -1 all give false.
 */
fun Int.toBoolean(): Boolean = this == 1

fun String?.defaultValueIfNull(def: String = "") = this ?: def
fun Int?.defaultValueIfNull(def: Int = 0) = this ?: def
fun Long?.defaultValueIfNull(def: Long = 0L) = this ?: def
fun Float?.defaultValueIfNull(def: Float = 0f) = this ?: def
fun Double?.defaultValueIfNull(def: Double = 0.0) = this ?: def
fun Boolean?.defaultValueIfNull(def: Boolean = false) = this ?: def
/**
 * The default date is computed at every call that omits def, even when the receiver is non-null.
 */
fun LocalDate?.defaultValueIfNull(def: LocalDate = LocalDate.now()) = this ?: def
fun DateTime?.defaultValueIfNull(def: DateTime = DateTime.now()) = this ?: def


/**
 * Lowercases the whole string in the root locale, then uppercases only its first character, so
 * "иВАН" gives "Иван". Null and empty strings are returned as they are.
 */
fun String?.firstUpperCase() = if (this.isNullOrEmpty()) this else this.toLowerCase(Locale.ROOT).replaceFirstChar { it.uppercase(Locale.ROOT) }

//rx

fun Disposable.disposeOnDestroyWith(p: BasePresenter<*, *>) {
    // Hands the disposable to the owner's autoDispose; the three overloads differ only in the
    // owner type.
    p.autoDispose(this)
}
fun Disposable.disposeOnDestroyWith(f: BaseFragment<*, *, *>) {
    f.autoDispose(this)
}
fun Disposable.disposeOnDestroyWith(a: BaseActivity<*, *, *>) {
    a.autoDispose(this)
}

fun runOnUI(u: () -> Unit, delay: Long) {
    // Always posts to the main looper, even when called on the main thread, so u runs on the main
    // thread after at least delay milliseconds. A new Handler is created on each call.
    Handler(Looper.getMainLooper()).postDelayed({ u() }, delay)
}
/**
 * A zero delay still posts, so u runs on a later pass of the main loop rather than inline.
 */
fun runOnUI(u: () -> Unit) = runOnUI(u, 0L)

inline fun <reified T, R> Flowable<Resource<T>>.flatMapOnSuccess(crossinline publisher: (T) -> Publisher<Resource<R>>): Flowable<Resource<R>> {
    // Each upstream item becomes a flowable that flatMap merges. If upstream emits several Success
    // items, their publishers' items may interleave.
    return this.flatMap {
        when (it) {
            is Resource.Loading -> toFlowable(Resource.Loading())
            is Resource.Failure -> toFlowable(Resource.Failure(it.exception))
            is Resource.Success ->
                if (it.data == null)
                    // Success with null data becomes a Failure whose message names T's class, for
                    // example "java.lang.String is null"; T is reified only to build this text.
                    toFlowable(Resource.Failure(MTException.InternalException("${T::class.java.canonicalName} is null")))
                else
                    publisher(it.data)
        }
    }
}

fun <T, R> Flowable<Resource<T>>.flatMapEmptyOnSuccess(publisher: () -> Publisher<Resource<R>>): Flowable<Resource<R>> {
    // Success data is ignored, including null, and publisher() is called again for every Success
    // item.
    return this.flatMap {
        when (it) {
            is Resource.Loading -> toFlowable(Resource.Loading())
            is Resource.Failure -> toFlowable(Resource.Failure(it.exception))
            is Resource.Success -> publisher()
        }
    }
}

@Suppress("UNCHECKED_CAST")
inline fun <A, B, R> Flowable<Pair<Resource<A>, Resource<B>>>.flatMapPairOnSuccess(crossinline publisher: (Pair<A, B>) -> Publisher<Resource<R>>): Flowable<Resource<R>> {
    // first is checked fully before second, so first's Loading or Failure wins even when second
    // failed. Both data values are cast without a check, so null data reaches publisher as null,
    // unlike flatMapOnSuccess.
    return this.flatMap { (first, second) ->
        when (first) {
            is Resource.Loading -> toFlowable(Resource.Loading())
            is Resource.Failure -> toFlowable(Resource.Failure(first.exception))
            is Resource.Success -> when (second) {
                is Resource.Loading -> toFlowable(Resource.Loading())
                is Resource.Failure -> toFlowable(Resource.Failure(second.exception))
                is Resource.Success -> publisher(Pair(first.data as A, second.data as B))
            }
        }
    }
}

// Logging is disabled: items pass through unchanged
fun <T> Flowable<Resource<T>>.log(tag: String): Flowable<Resource<T>> = this.doOnNext {
}

fun <T, R> Flowable<Resource<T>>.mapOnSuccess(mapper: (T) -> R): Flowable<Resource<R>> = this
        .map {
            // A synchronous map, one output per input. Success(null) stays Success(null) without
            // calling mapper.
            when (it) {
                is Resource.Loading -> Resource.Loading()
                is Resource.Failure -> Resource.Failure(it.exception)
                is Resource.Success -> {
                    if (it.data == null) {
                        Resource.Success(null)
                    } else {
                        try {
                            Resource.Success(mapper(it.data))
                        } catch (e: Exception) {
                            // An exception from mapper becomes a Failure item carrying its
                            // localized message after a fixed prefix, so the stream is not
                            // terminated by the error.
                            Resource.Failure(MTException.ExternalException(message = "Внутренняя ошибка приложения:\n${e.localizedMessage}", exception = e))
                        }
                    }
                }
            }
        }

fun Flowable<Resource<Success>>.successtoVoid(): Flowable<Resource<Void>> = this
        .map {
            when (it) {
                is Resource.Loading -> Resource.Loading()
                is Resource.Failure -> Resource.Failure(it.exception)
                is Resource.Success -> {
                    // Success counts only when data is non-null and its status is SUCCESS. Any
                    // other status or null data becomes a Failure with a fixed message, and
                    // successful data is dropped as Success(null).
                    if (it.data == null || it.data.operationStatus != Success.OperationStatusEnum.SUCCESS) {
                        Resource.Failure(MTException.ExternalException(message = "Операция завершилась неуспешно"))
                    } else {
                        Resource.Success(null)
                    }
                }
            }
        }

/**
 * Both Resource types here carry only null data, so only the item type changes.
 */
fun Flowable<Resource<Nothing>>.toVoid(): Flowable<Resource<Void>> = this.flatMap {
    when (it) {
        is Resource.Loading -> toFlowable(Resource.Loading())
        is Resource.Failure -> toFlowable(Resource.Failure(it.exception))
        is Resource.Success -> toFlowable(Resource.Success(null))
    }
}

fun FlowableCreateVoid(
        strategy: BackpressureStrategy = BackpressureStrategy.BUFFER,
        onSubscribe: FlowableEmitter<Resource<Void>>.() -> Unit
): Flowable<Resource<Nothing>> {
    // The emitter is typed for Void and the result is converted through toNothing. The default
    // BUFFER strategy keeps every emitted item until downstream requests it.
    return Flowable
            .create<Resource<Void>>({
                onSubscribe(it)
            }, strategy)
            .toNothing()
}

fun <T> FlowableCreate(
        strategy: BackpressureStrategy = BackpressureStrategy.BUFFER,
        onSubscribe: FlowableEmitter<T>.() -> Unit
): Flowable<T> {
    // onSubscribe receives the emitter as its receiver and runs once for each subscriber.
    return Flowable.create({
        onSubscribe(it)
    }, strategy)
}

fun <T, R> Flowable<Resource<T>>.andThen(next: Publisher<Resource<R>>): Flowable<Resource<R>> {
    // next is a single publisher chosen when andThen is called, and it is subscribed again for
    // each Success item.
    return this
            .flatMap {
                when (it) {
                    is Resource.Loading -> toFlowable(Resource.Loading())
                    is Resource.Failure -> toFlowable(Resource.Failure(it.exception))
                    is Resource.Success -> next
                }
            }
}

fun Flowable<Resource<Void>>.toNothing(): Flowable<Resource<Nothing>> {
    return this.flatMap {
        when (it) {
            is Resource.Loading -> toFlowable(Resource.Loading())
            is Resource.Failure -> toFlowable(Resource.Failure(it.exception))
            is Resource.Success -> toFlowable(Resource.Success(null))
        }
    }
}

fun <T> Flowable<Resource<T>>.ignoreFailure(): Flowable<Resource<Nothing>> {
    // Failure becomes Success(null), so downstream never sees the error and the data is dropped;
    // Loading still passes.
    return this.flatMap {
        when (it) {
            is Resource.Loading -> toFlowable(Resource.Loading())
            is Resource.Failure -> toFlowable(Resource.Success(null))
            is Resource.Success -> toFlowable(Resource.Success(null))
        }
    }
}

fun <T> Flowable<Resource<T>>.ignoreFailure(value: T): Flowable<Resource<T>> {
    // Both Failure and Success emit Success(value), so upstream data is always replaced by value.
    return this.flatMap {
        when (it) {
            is Resource.Loading -> toFlowable(Resource.Loading())
            is Resource.Failure -> toFlowable(Resource.Success(value))
            is Resource.Success -> toFlowable(Resource.Success(value))
        }
    }
}

/**
 * Only a side effect: every item passes on unchanged, and publisher runs only for Failure.
 */
fun <T> Flowable<Resource<T>>.doOnFailure(publisher: (MTException) -> Unit): Flowable<Resource<T>> = this.doOnNext {
    when (it) {
        is Resource.Loading -> {}
        is Resource.Failure -> publisher(it.exception)
        is Resource.Success -> {}
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> Flowable<Resource<T>>.doOnSuccess(publisher: (T) -> Unit): Flowable<Resource<T>> = this.doOnNext {
    when (it) {
        is Resource.Loading -> {}
        is Resource.Failure -> {}
        is Resource.Success -> publisher(it.data as T)
    }
}

//view

inline fun View.doOnNextLayout(crossinline action: (view: View) -> Unit) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int,
                                    bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int,
                                    oldBottom: Int) {
            // The listener removes itself before action runs, so action runs on the first layout
            // change only and is not called again by a layout that action itself triggers.
            view.removeOnLayoutChangeListener(this)
            action(view)
        }
    })
}

inline fun View.doOnLayout(crossinline action: (view: View) -> Unit) {
    // Runs at once only when the view has been laid out and no new layout is pending; otherwise it
    // waits for the next layout so that sizes are current.
    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
        action(this)
    } else {
        doOnNextLayout {
            action(it)
        }
    }
}

inline fun View.doOnPreDraw(crossinline action: (view: View) -> Unit) {
    // The observer captured at registration is used for removal while alive. Otherwise removal
    // goes through the view's current observer. Returning true lets the draw go ahead.
    val vto = viewTreeObserver
    vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            action(this@doOnPreDraw)
            if (vto.isAlive) {
                vto.removeOnPreDrawListener(this)
            } else {
                viewTreeObserver.removeOnPreDrawListener(this)
            }
            return true
        }
    })
}

fun Dialog.setBlackNavigationBar() {
    window?.let {
        // The window background becomes a two-layer drawable: an empty bottom layer and a coloured
        // rectangle. The rectangle's top inset equals the display height from getMetrics, so the
        // colour shows only below that height.
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        it.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val bulletFormList = GradientDrawable()
        val b = GradientDrawable()
        b.shape = GradientDrawable.RECTANGLE
        b.setColor(ContextCompat.getColor(context, R.color.main_color_b))
        val layerDrawable = LayerDrawable(arrayOf<GradientDrawable>(bulletFormList, b))
        layerDrawable.setLayerInsetTop(1, displayMetrics.heightPixels)
        it.setBackgroundDrawable(layerDrawable)
    }
}

fun Dialog.setWhiteNavigationBar() {
    window?.let {
        // Works as setBlackNavigationBar and differs only in the colour resource, main_color_w.
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        it.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val bulletFormList = GradientDrawable()
        val b = GradientDrawable()
        b.shape = GradientDrawable.RECTANGLE
        b.setColor(ContextCompat.getColor(context, R.color.main_color_w))
        val layerDrawable = LayerDrawable(arrayOf<GradientDrawable>(bulletFormList, b))
        layerDrawable.setLayerInsetTop(1, displayMetrics.heightPixels)
        it.setBackgroundDrawable(layerDrawable)
    }
}
