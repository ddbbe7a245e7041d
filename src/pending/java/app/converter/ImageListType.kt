package app.converter

import com.vellenor.data.local.entity.Image
import mk.a_2

/**
 * Subclass of a_2 that fixes its type argument to List<Image>.
 */
class ImageListType : a_2<List<Image>>()
