package app.coin

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import com.vellenor.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * 주어진 [highlights] 문자열 리스트를 [text] 내에서 찾아,
 * 해당 부분에만 밑줄(언더라인)을 적용하여 표시하는 텍스트 컴포저블입니다.
 *
 * 이 컴포저블은 여러 강조 구문을 동시에 처리할 수 있으며,
 * [textStyle], [color], [modifier] 등의 속성을 조정할 수 있습니다.
 *
 * 예시:
 * ```
 * HighlightedText(
 *     text = "오늘 날씨가 아주 좋습니다!",
 *     highlights = persistentListOf("아주", "좋습니다"),
 *     textStyle = TextStyle(fontSize = 16.sp),
 *     color = Color.Black
 * )
 * ```
 *
 * @param text 전체 텍스트 문자열입니다.
 * @param highlights 강조할 부분 문자열들의 리스트입니다.
 * @param textStyle 텍스트 스타일입니다.
 * @param color 밑줄 색상입니다.
 * @param modifier Compose의 [Modifier]를 통해 레이아웃을 조정합니다.
 * @param highlightHeight 밑줄의 두께(높이)입니다. 기본값은 글자 크기 값의 절반입니다.
 */
@Composable
fun HighlightedText(
    text: String,
    highlights: ImmutableList<String>,
    textStyle: TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
    highlightHeight: Dp = (textStyle.fontSize.value / 2).dp
) {
    Box(modifier = modifier) {
        // Underline rects are held in layout pixels. onTextLayout writes them and drawBehind reads
        // them, so each write redraws. The state has no key, so it persists while this Box stays
        // composed.
        val highlightRects = remember { mutableStateOf(emptyList<Rect>()) }

        Text(
            text = text,
            modifier = Modifier.drawBehind {
                // The Dp is converted to pixels for the width, and the line is centred on its y. With
                // width 8 the shift is 8 / 1.5 ≈ 5.3 px, so the stroke spans about 9.3 to 1.3 px
                // above the rect bottom.
                val strokeWidth = highlightHeight.toPx()
                highlightRects.value.forEach { rect ->
                    // 밑줄을 글자 아래쪽으로 조금 올려 그린다
                    val shifted = rect.translate(0f, -strokeWidth / 1.5f)
                    drawLine(
                        color = color,
                        start = Offset(shifted.left, shifted.bottom),
                        end = Offset(shifted.right, shifted.bottom),
                        strokeWidth = strokeWidth
                    )
                }
            },
            onTextLayout = { layoutResult ->
                highlightRects.value = emptyList()
                highlights.forEach { highlight ->
                    val start = text.indexOf(highlight)
                    // indexOf finds only the first occurrence, so a repeated phrase is underlined
                    // once. A phrase absent from the text adds nothing.
                    if (start >= 0) {
                        val current = highlightRects.value
                        val end = start + highlight.length
                        val rects = ArrayList<Rect>()
                        // 커서 위치를 줄 단위로 묶어 밑줄 구간을 만든다
                        var lineStart: Rect? = null
                        var previous: Rect? = null
                        // The range is inclusive, giving length + 1 offsets; the last lies just
                        // after the phrase, and getCursorRect accepts offsets up to text.length.
                        for (index in start..end) {
                            val cursor = layoutResult.getCursorRect(index)
                            val isLast = index == end
                            if (isLast && lineStart == null) {
                                lineStart = cursor
                                previous = lineStart
                            }
                            // 줄 맨 앞(x == 0)의 커서는 마지막 위치가 아니면 건너뛴다
                            if (isLast || cursor.right != 0f) {
                                if (lineStart != null) {
                                    if (previous != null) {
                                        // Rows are told apart by bottom edge. A change closes the
                                        // segment on the earlier row, ending at the last cursor
                                        // seen there.
                                        val sameLine = previous.bottom == cursor.bottom
                                        if (!sameLine || isLast) {
                                            rects.add(Rect(lineStart.left, lineStart.top, previous.right, lineStart.bottom))
                                            lineStart = cursor
                                        }
                                    }
                                } else {
                                    lineStart = cursor
                                }
                                previous = cursor
                            }
                        }
                        // A new list is assigned so the state changes; rects from earlier
                        // highlights stay after the new ones.
                        highlightRects.value = rects + current
                    }
                }
            },
            style = textStyle
        )
    }
}

/**
 * HTML 스타일의 [openTag]와 [closeTag]로 강조할 구간을 감싸서
 * 해당 부분에만 밑줄(언더라인)을 추가하는 텍스트 컴포저블입니다.
 *
 * 이 컴포저블은 [HighlightedText]를 내부적으로 사용하며,
 * 태그로 감싸진 부분만 파싱하여 강조 처리합니다.
 *
 * 예시:
 * ```
 * EmphasizedText(
 *     text = "오늘 날씨가 <em>아주 좋습니다</em>!",
 *     textStyle = TextStyle(fontSize = 16.sp),
 *     color = Color.Black
 * )
 * ```
 *
 * @param text HTML 형식의 문자열입니다. 예: `"이 문장의 <em>중요한 부분</em>은 강조됩니다."`
 * @param textStyle 텍스트 스타일입니다.
 * @param openTag 강조 시작 태그입니다. 기본값은 `"<em>"`.
 * @param closeTag 강조 종료 태그입니다. 기본값은 `"</em>"`.
 * @param color 밑줄 색상입니다.
 * @param modifier Compose의 [Modifier]를 통해 레이아웃을 조정합니다.
 * @param highlightHeight 밑줄의 두께(높이)입니다. 기본값은 글자 크기 값의 절반입니다.
 */
@Composable
fun EmphasizedText(
    text: String,
    textStyle: TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
    openTag: String = "<em>",
    closeTag: String = "</em>",
    highlightHeight: Dp = (textStyle.fontSize.value / 2).dp
) {
    val fullText = text
    val highlights = mutableListOf<String>()

    var tempText = fullText
    // Example: "a <em>bc</em> d" drops the open tag at 2, then the close tag at 4, giving "a bc d"
    // and highlight substring(2, 4) = "bc". An open tag without a close tag is still removed and
    // ends parsing, leaving later tags as literal text.
    while (true) {
        val openIndex = tempText.indexOf(openTag)
        if (openIndex == -1) break
        tempText = tempText.removeRange(openIndex, openIndex + openTag.length)
        val closeIndex = tempText.indexOf(closeTag)
        if (closeIndex == -1) break
        tempText = tempText.removeRange(closeIndex, closeIndex + closeTag.length)
        val emphasizedText = tempText.substring(openIndex, closeIndex)
        highlights.add(emphasizedText)
    }

    HighlightedText(
        text = tempText,
        highlights = highlights.toImmutableList(),
        textStyle = textStyle,
        color = color,
        modifier = modifier,
        highlightHeight = highlightHeight
    )
}

@Composable
fun textStyle(style: TextStyle2 = TextStyle2.BODY1, color: TextColor = TextColor.PRIMARY): TextStyle {
    return TextStyle(
        color = colorResource(id = color.resId),
        fontSize = with(LocalDensity.current) { style.size.toSp() },
        fontFamily = FontFamily(Font(R.font.pretendard_semibold)),
    )
}

@Composable
fun textStyleWithLetterSpacing(
    style: TextStyle2 = TextStyle2.BODY1,
    color: TextColor = TextColor.PRIMARY,
    letterSpacing: Int = 0,
    lineHeight: Int = 0
): TextStyle {
    return TextStyle(
        color = colorResource(id = color.resId),
        fontSize = with(LocalDensity.current) { style.size.toSp() },
        fontFamily = FontFamily(Font(R.font.pretendard_regular)),
        letterSpacing = if (letterSpacing == 0) {
            TextUnit.Unspecified
        } else {
            with(LocalDensity.current) { letterSpacing.toSp() }
        },
        lineHeight = if (lineHeight == 0) {
            TextUnit.Unspecified
        } else {
            with(LocalDensity.current) { lineHeight.toSp() }
        }
    )
}

/**
 * -5%
 */
@Composable
fun TextStyle2.condensedTextStyle(): TextStyle {
    // Spacing scales with font size: at 16sp it is -0.8sp. No color is set, so it comes from the
    // surrounding style.
    return TextStyle(
        fontSize = with(LocalDensity.current) { this@condensedTextStyle.size.toSp() },
        fontFamily = FontFamily(Font(R.font.pretendard_regular)),
        letterSpacing = (-0.05f).em
    )
}
