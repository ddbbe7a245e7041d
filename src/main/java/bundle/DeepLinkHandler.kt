package bundle

import app.bundle.BundleTransformer

/**
 * The deep-link argument transformer the singleton component provides (DeepLinkResolver) and the
 * screens receive.
 */
interface DeepLinkHandler : BundleTransformer
