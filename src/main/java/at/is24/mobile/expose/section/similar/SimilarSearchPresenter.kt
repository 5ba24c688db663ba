/*
 * Holds the search use case that the view holder reads.
 */
package at.is24.mobile.expose.section.similar

class SimilarSearchPresenter(
    val useCase: SimilarSearchUseCase,
)
