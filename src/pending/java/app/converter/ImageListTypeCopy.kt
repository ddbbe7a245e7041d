package app.converter

import com.vellenor.data.local.entity.Image
import mk.a_2

/**
 * Separate class with the same List<Image> type argument as ImageListType.
 */
class ImageListTypeCopy : a_2<List<Image>>()
