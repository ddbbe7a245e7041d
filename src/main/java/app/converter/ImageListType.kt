package app.converter

import com.vellenor.data.local.entity.Image
import com.google.gson.reflect.TypeToken

/**
 * Subclass of TypeToken that fixes its type argument to List<Image>.
 */
class ImageListType : TypeToken<List<Image>>()
