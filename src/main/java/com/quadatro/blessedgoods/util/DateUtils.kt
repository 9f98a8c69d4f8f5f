/*
 * Time helpers: countDown runs a once-per-second Flow in the caller's scope and returns its Job
 * for cancelling, time2Stamp turns server time text into epoch milliseconds, and the getters read
 * the current year and month.
 */
package com.quadatro.blessedgoods.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateUtils {

    /**
     * 倒计时
     * @param total 总秒数
     * @param scope 协程作用域
     * @param onTick 每秒回调
     * @param onStart 开始回调
     * @param onFinish 结束回调
     * @return Job
     */
    fun countDown(
        total: Int,
        scope: CoroutineScope,
        onTick: ((Int) -> Unit)? = null,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null,
    ): Job {
        // Emits total down to 0, i.e. total + 1 values, with a one-second delay after each.
        return flow {
            for (i in total downTo 0) {
                emit(i)
                // The delay also follows the final 0, so with total 3 the ticks 3, 2, 1, 0 arrive
                // about a second apart and onFinish runs about four seconds after the start.
                delay(1_000L)
            }
        }.flowOn(Dispatchers.IO)
            .onStart {
                onStart?.invoke()
            }
            .onCompletion {
                // onCompletion also runs when the Job is cancelled or the flow fails, so onFinish
                // does not prove the count reached 0.
                onFinish?.invoke()
            }
            .onEach {
                onTick?.invoke(it)
            }
            .launchIn(scope)
    }

    /**
     * 服务器时间（yyyy-MM-dd HH:mm:ss，本地时区）转毫秒时间戳，无法解析时返回0
     */
    fun time2Stamp(date: String?): Long {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return try {
            // A null date becomes an empty string, which fails to parse and yields 0.
            sdf.parse(date ?: "")?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }
    }

    fun getCurYear(): Int {
        return Calendar.getInstance().get(Calendar.YEAR)
    }

    /**
     * 当前月份 1..12
     */
    fun getCurMonth(): Int {
        // Calendar.MONTH counts from 0, hence the +1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1
    }
}
